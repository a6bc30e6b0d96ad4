#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class path, res/ to aapt) and makes R with Debian's aapt.
set -e
T=target; mkdir -p $T/aar $T/classes $T/generated-sources/r
res=(-S src/main/res); pkgs=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "$(realpath ../../aars/$(basename "$f"))"); fi
  [ -f "$d/classes.jar" ] && (cd $T/classes && jar xf "../aar/$(basename "$d")/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages $extra} -I "$1" -F $T/resources.ap_
