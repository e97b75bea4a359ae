#!/usr/bin/env bash
# Android build steps Maven can't do by itself (run by exec-maven-plugin; see pom.xml).
#   android-prep.sh main <basedir> <builddir>
#     - unpacks every AAR that maven-dependency-plugin copied to <builddir>/aar-libs/main into <builddir>/aar/main/<name>/
#     - extracts their classes.jar (and libs/*.jar) into <builddir>/aar-classes/main and copies them into <builddir>/classes
#     - rewrites aapt2-only syntax in the AARs' res (fix-aar-res.pl)
#     - runs aapt (v1): app res + every AAR's res -> <builddir>/resources.apk, R.java of the app and of
#       br.com.fennofen.framework, then R.java of every AAR package (gen-lib-r.pl), in <builddir>/generated-sources/aapt/r
#   android-prep.sh test <basedir> <builddir>
#     - extracts classes.jar of test-only AARs (<builddir>/aar-libs/test) into <builddir>/test-classes
#   android-prep.sh aapt <basedir> <builddir> <outdir>
#     - runs only the aapt step into <outdir> (used by build/aapt-check.sh and build/compile-check.sh)
# R sources go under an extra "r/" folder: the first commit's own R.java copies (kept out of the compile by the
# pom's excludes, which match paths relative to a source root) then can't hide the generated ones.
set -euo pipefail
mode=$1; base=$2; build=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
here=$(cd "$(dirname "$0")" && pwd)

extract() { # extract <zip> <destdir> [unzip args...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  unzip -q -o "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11 = "no matching entries"
}

unpack_aars() { # unpack_aars <scope>: AARs of one scope -> $build/aar/<scope>, classes -> $build/aar-classes/<scope>
  local scope=$1 aar name dir jar list cur
  list="$build/aar/$scope.list"
  cur=$(cd "$build/aar-libs/$scope" 2>/dev/null && ls -1 | grep '\.aar$' | LC_ALL=C sort || true)
  if [ -f "$list" ] && [ "$(cat "$list")" != "$cur" ]; then
    # classes of the old set are mixed into classes/test-classes: start those over too (javac recompiles)
    echo "android-prep: the $scope AAR set changed; extracting again"
    rm -rf "$build/aar/$scope" "$build/aar-classes/$scope" "$build/resources.apk"
    if [ "$scope" = main ]; then rm -rf "$build/classes"; else rm -rf "$build/test-classes"; fi
  fi
  mkdir -p "$build/aar/$scope" "$build/aar-classes/$scope"
  for aar in "$build/aar-libs/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$build/aar/$scope/$name"
    if [ ! -f "$dir/.stamp" ]; then
      rm -rf "$dir"; extract "$aar" "$dir" -x 'jni/*'   # Android-only .so files are of no use on the JVM
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && extract "$jar" "$build/aar-classes/$scope" -x 'META-INF/MANIFEST.MF'
      done
      if [ "$scope" = main ] && [ -d "$dir/res" ]; then perl "$here/fix-aar-res.pl" "$dir/res"; fi
      touch "$dir/.stamp"
    fi
  done
  # MaterialEditText 2.1.4 was built on the old support library: point its classes at AndroidX's AppCompat
  # widgets (same-length names, so the class files' constant pools stay valid), as Jetifier would
  find "$build/aar-classes/$scope/com/rengwuxian" -name '*.class' -exec \
    perl -pi -e 's{android/support/v7/widget/}{androidx/appcompat/widget/}g' {} + 2>/dev/null || true
  printf '%s\n' "$cur" > "$list"
}

run_aapt() { # run_aapt <apk> <R source dir> <symbols dir>
  local apk=$1 gen=$2 sym=$3 manifest dir pkg
  local res_args=(-S "$base/src/main/res") libs=()   # the app's res first: on a duplicate, the left-most -S wins
  for manifest in "$build"/aar/main/*/AndroidManifest.xml; do
    [ -e "$manifest" ] || continue
    dir=$(dirname "$manifest")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then libs+=("$pkg=$dir/R.txt"); fi
  done
  local asset_args=()
  [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
  rm -rf "$gen" "$sym"; mkdir -p "$gen" "$sym" "$(dirname "$apk")"
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${res_args[@]}" "${asset_args[@]}" \
    --extra-packages br.com.fennofen.framework \
    -J "$gen" --output-text-symbols "$sym" \
    -F "$apk.tmp"
  mv -f "$apk.tmp" "$apk"
  # R classes for the AAR packages (their code reads e.g. androidx.appcompat.R.attr.actionBarSize at run time)
  perl "$here/gen-lib-r.pl" "$sym/R.txt" "$gen" "${libs[@]}"
}

case "$mode" in
test)
  unpack_aars test
  mkdir -p "$build/test-classes"; cp -a "$build/aar-classes/test/." "$build/test-classes/"
  ;;
main)
  command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
  command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
  unpack_aars main
  mkdir -p "$build/classes"; cp -a "$build/aar-classes/main/." "$build/classes/"
  apk="$build/resources.apk"; gen="$build/generated-sources/aapt/r"
  # up to date? (same AAR set -- else unpack_aars deleted the apk -- and nothing newer in res/manifest/assets)
  if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
        "$base/src/main/assets" -newer "$apk" 2>/dev/null | head -n1)" ]; then
    echo "aapt: $apk is up to date"; exit 0
  fi
  run_aapt "$apk" "$gen" "$build/aapt-symbols"
  echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages -> $apk"
  ;;
aapt)
  out=$4
  run_aapt "$out/resources.apk" "$out/r" "$out/symbols"
  ;;
*) echo "usage: $0 main|test|aapt <basedir> <builddir> [outdir]" >&2; exit 2 ;;
esac
