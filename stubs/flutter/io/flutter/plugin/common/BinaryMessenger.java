// Stand-in for Flutter's BinaryMessenger: the Flutter engine that carries channel messages to
// Dart can't be had here (native engine, not served). Both sides live in this process instead:
// - what the app sends (MethodChannel.invokeMethod) is kept in order and read back with getSent();
// - the Dart side's calls are played with deliver(...), which runs the handler the app set on that
//   channel and returns the Reply the handler answered (read it once answered() is true, since a
//   handler may answer later, from another thread).
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<Sent> sent = new ArrayList<>();

    synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    synchronized void send(String channel, MethodCall call) {
        sent.add(new Sent(channel, call));
    }

    /** Everything the app sent to the Dart side, oldest first. */
    public synchronized List<Sent> getSent() {
        return new ArrayList<>(sent);
    }

    public synchronized boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /** Plays a call from the Dart side on the given channel. */
    public Reply deliver(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
        return reply;
    }

    public static class Sent {
        public final String channel;
        public final MethodCall call;

        Sent(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    /** The answer a handler gave to a delivered call. */
    public static class Reply implements MethodChannel.Result {
        private boolean answered;
        private boolean implemented = true;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        @Override
        public synchronized void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public synchronized void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }

        @Override
        public synchronized void notImplemented() {
            answered = true;
            implemented = false;
        }

        public synchronized boolean answered() {
            return answered;
        }

        public synchronized boolean isImplemented() {
            return implemented;
        }

        public synchronized Object getValue() {
            return value;
        }

        public synchronized String getErrorCode() {
            return errorCode;
        }

        public synchronized String getErrorMessage() {
            return errorMessage;
        }

        public synchronized Object getErrorDetails() {
            return errorDetails;
        }
    }
}
