#!/bin/bash
# Before compiling: lays the sources that are in the build into <target>/sources (src/main/java and stubs/,
# less the paths in app/excluded.txt), makes R from src/main/res with Debian's aapt (each AAR's res too, so
# their R classes exist), and tells Robolectric where the manifest and the resources are.
# Usage: build.sh <target dir> <folder of unpacked AARs>
set -e
target=$1 aars=$2
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
rm -rf "$target/sources"
mkdir -p "$target/sources" "$target/test-classes/com/android/tools"
grep -v '^\s*\(#\|$\)' app/excluded.txt > "$target/excluded" || true
for src in src/main/java stubs; do
  [ -d $src ] || continue
  (cd $src && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    path=$src/$f skip=
    while read -r e; do case $path in "$e"|"$e"*/*|"${e%/}"/*) skip=1; break;; esac; done < "$target/excluded"
    [ -n "$skip" ] || { mkdir -p "$target/sources/$(dirname "$f")"; cp "$path" "$target/sources/$f"; }
  done
done
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$target/sources" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.evvitia.iousave.www
EOT
