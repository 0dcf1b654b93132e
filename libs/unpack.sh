#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files: its res/ and manifest stay in target/aars/<name>
# for aapt, its classes (classes.jar and libs/*.jar) go into this module's target/classes.
set -e
cd target
mkdir -p aars classes
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  rm -rf "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' -d classes || [ $? = 11 ]; fi
  done
done
