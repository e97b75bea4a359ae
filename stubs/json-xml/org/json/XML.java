// Stand-in for org.json's XML class (XML.toJSONObject): Android's own org.json, which the app
// uses, has no XML class, and a served org.json jar would clash with Android's org.json classes.
// It turns the XML into Android's JSONObjects as org.json does: each element becomes a key of its
// parent, repeated elements a JSONArray, attributes keys of the element's object, its text the
// value (or the "content" key beside attributes or child elements), an empty element "". Text is
// trimmed and kept as written (org.json's keepStrings), so "150.50" and "0123" stay as they are.
package org.json;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject root = new JSONObject();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(string));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element(parser, root);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException(e.getMessage());
        }
        return root;
    }

    /** Reads the element the parser stands on, up to its end tag, into parent. */
    private static void element(XmlPullParser parser, JSONObject parent) throws XmlPullParserException, IOException, JSONException {
        String name = parser.getName();
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.accumulate(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                element(parser, object);
            } else if (event == XmlPullParser.TEXT) {
                String text = parser.getText().trim();
                if (!text.isEmpty()) {
                    object.accumulate("content", text);
                }
            }
        }
        if (object.length() == 0) {
            parent.accumulate(name, "");
        } else if (object.length() == 1 && object.has("content")) {
            parent.accumulate(name, object.get("content"));
        } else {
            parent.accumulate(name, object);
        }
    }
}
