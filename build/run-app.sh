#!/usr/bin/env bash
# Starts the program under Robolectric, its host here (see README): builds, optionally starts the server stand-in
# (stubs/server, on a copy of its sample data) and points the app at it, then launches the manifest's launcher
# activity and plays the steps given, printing each screen's texts; the last screen goes to a PNG.
#   bash build/run-app.sh [--servidor] [passo ...]
#   passos: digitar:<id>=<texto>  clicar:<id ou texto>  voltar  esperar:<ms>
set -euo pipefail
cd "$(dirname "$0")/.."
( flock 9; mvn -q -DskipTests test-compile ) 9>/tmp/demander-build.lock
props=()
if [ "${1:-}" = "--servidor" ]; then
  shift
  port=${PORTA:-8089}
  rm -rf target/server-data && cp -r stubs/server/sample-data target/server-data
  java stubs/server/src/main/java/stubs/server/Servidor.java "$port" target/server-data > target/server.log 2>&1 &
  pid=$!; trap 'kill $pid 2>/dev/null' EXIT
  for _ in $(seq 1 60); do (echo > /dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.5; done
  props+=("-Dapp.servidor=http://127.0.0.1:$port")
fi
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens=java.base/java.io=ALL-UNNAMED "${props[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" br.com.fennofen.demander.RunApp "$@"
