#!/usr/bin/env bash
# Work-in-progress check: links src/main/res and the manifest with every AAR's res, as the build does, into a
# temp folder, and prints aapt's errors. Needs target/aar (made by any mvn build; run once if missing).
#   bash build/aapt-check.sh
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd); cd "$base"
if [ ! -d target/aar/main ]; then
  ( flock 9; [ -d target/aar/main ] || mvn -q generate-sources >/dev/null 2>&1 ) 9>/tmp/demander-build.lock
fi
work=$(mktemp -d /tmp/aapt-check.XXXXXX); trap 'rm -rf "$work"' EXIT
if bash build/android-prep.sh aapt "$base" "$base/target" "$work" > "$work/log" 2>&1; then
  echo "aapt-check: OK ($(grep -c . "$work/symbols/R.txt") symbols)"
else
  grep -v '^$' "$work/log"; echo "aapt-check: FAILED"; exit 1
fi
