#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): explodes the AAR dependencies, puts their
# classes on the class path and makes R with Debian's aapt from src/main/res and the AARs' res.
# Env: BASEDIR (project root), TARGET (the build directory).
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
aars="$TARGET/aars"
mkdir -p "$aars/main" "$aars/test" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

explode() { # $1 = aar file, $2 = folder to explode it in, $3 = folder its classes go to
  local dir="$2/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$1")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$3" && jar xf "$dir/classes.jar")
  fi
  if [ -d "$dir/libs" ]; then
    for lib in "$dir"/libs/*.jar; do
      if [ -f "$lib" ]; then (cd "$3" && jar xf "$lib"); fi
    done
  fi
}

for aar in "$TARGET"/aar-files/main/*.aar; do
  if [ -f "$aar" ]; then explode "$aar" "$aars/main" "$TARGET/classes"; fi
done
for aar in "$TARGET"/aar-files/test/*.aar; do
  if [ -f "$aar" ]; then explode "$aar" "$aars/test" "$TARGET/test-classes"; fi
done
rm -rf "$TARGET/classes/META-INF" "$TARGET/test-classes/META-INF"

res_args=(-S "$BASEDIR/src/main/res")
packages=()
for dir in "$aars"/main/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" \
  --extra-packages "$extra" -F "$TARGET/resources.ap_"
