#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/
#  2. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so they are
#     on the compile and the test class path (Maven puts no AAR on a class path)
#  3. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the app and
#     for each library package (--extra-packages), and the resource apk for Robolectric
#  4. writes com/android/tools/test_config.properties so Robolectric finds them
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail

BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET="$BASEDIR/target"
AAR_DIR="$TARGET/aar"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
RES_APK="$TARGET/resources.ap_"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN"
res_args=()
pkgs=()
shopt -s nullglob
for aar in "$AAR_DIR"/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt is not empty had an R class: its code reads <package>.R
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$dir/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# the app's res first: the first -S wins where two define the same resource
aapt package -f -m \
  -M "$MANIFEST" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$RES_APK"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$RES_APK
android_merged_manifest=$MANIFEST
EOT
