#!/bin/bash
# Unpacks the AARs that Maven resolved (target/aar-compile.txt, target/aar-test.txt), puts their
# classes on the class path (target/classes; test-only ones in target/aar-test-classes, which
# surefire adds) and runs aapt
# over src/main/res and every AAR's res: R classes go to target/generated-sources/r, the resource
# package to target/app.ap_ (Robolectric reads it through test_config.properties).
set -e
cd "$(dirname "$0")/.."
MIN_SDK=${1:-19}
TARGET_SDK=${2:-28}
T=target
mkdir -p $T/aars $T/classes $T/aar-test-classes $T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f $FRAMEWORK ] || { echo "missing $FRAMEWORK: apt-get install aapt android-framework-res"; exit 1; }

unpack() { # aar -> folder
  local aar=$1 dir=$T/aars/$(basename "$1" .aar)-$(echo -n "$1" | md5sum | cut -c1-8)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" || true
    touch "$dir/.done"
  fi
  echo "$dir"
}
copy_classes() { # dir dest
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$2" && unzip -qo "$OLDPWD/$jar" >/dev/null 2>&1 || true); fi
  done
}
read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }

COMPILE=$(read_list $T/aar-compile.txt)
TEST=$(read_list $T/aar-test.txt)
RES=(-S src/main/res)
PKGS=()
for aar in $COMPILE; do
  dir=$(unpack "$aar")
  copy_classes "$dir" $T/classes
  if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
for aar in $TEST; do
  if echo "$COMPILE" | grep -qxF "$aar"; then continue; fi
  dir=$(unpack "$aar")
  copy_classes "$dir" $T/aar-test-classes
done
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J $T/generated-sources/r ${EXTRA:+--extra-packages "$EXTRA"} -F $T/app.ap_
# The project keeps its own Manifest.java (the permission class aapt would write again).
rm -f $T/generated-sources/r/com/dalraro/chuxing/passenger/Manifest.java
