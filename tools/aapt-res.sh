#!/bin/bash
# aapt 1 over the app res and every library res: resources.ap_, AndroidManifest.xml and R classes in OUT.
# Usage: aapt-res.sh MANIFEST APP_RES AAR_DIR OUT SKIP_R_PACKAGES
set -e
manifest="$1"; appres="$2"; aardir="$3"; out="$4"; skip="$5"
tools="$(cd "$(dirname "$0")" && pwd)"
rm -rf "$out"; mkdir -p "$out/res-filtered" "$out/aapt-r" "$out/r"
args=(-S "$appres")
assets="$(dirname "$manifest")/assets"
[ -d "$assets" ] && args+=(-A "$assets")
for a in "$aardir"/*/; do
  n="$(basename "$a")"
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    python3 "$tools/filter-res.py" "$a/res" "$out/res-filtered/$n"
    args+=(-S "$out/res-filtered/$n")
  fi
done
aapt package -f -m --auto-add-overlay -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" -J "$out/aapt-r" -F "$out/resources.ap_"
python3 "$tools/gen-r.py" "$(find "$out/aapt-r" -name R.java)" "$out/r" "$skip" "$aardir"/*/ 2>"$out/r-missing.txt"
cp "$manifest" "$out/AndroidManifest.xml"
