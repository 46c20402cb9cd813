#!/bin/bash
# Unpacks every AAR in $1/aars to $1/aar/<name>/ and merges its classes.jar and libs/*.jar into $1/classes.
set -e
out="$1"; mkdir -p "$out/aar" "$out/classes"
for f in "$out"/aars/*.aar; do
  [ -e "$f" ] || continue
  d="$out/aar/$(basename "$f" .aar)"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -e "$j" ]; then (cd "$out/classes" && jar xf "$j"); fi
  done
done
