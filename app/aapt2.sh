#!/bin/sh
# Makes res.apk and R.java (in generated-sources/r) in the current folder, with Debian's aapt2:
# $1 the folder of unpacked AARs (NAME/res, NAME/AndroidManifest.xml), $2 the project's res, $3 framework-res.apk,
# $4 the project's assets, $5 the project's sources.
set -e
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
rm -rf compiled generated-sources/r && mkdir -p compiled generated-sources/r
packages=""
for d in "$1"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  $AAPT2 compile --dir "$d/res" -o "compiled/$n.zip"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# Every package of the project that reads its own R.
for p in $( (grep -rhoE '^import [a-z][a-z0-9_.]*\.R;?$' "$5" | sed -E 's/^import (.*)\.R;?$/\1/'
              grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$5" | xargs -r sed -n -E 's/^package ([a-z0-9_.]+);?.*/\1/p') | sort -u); do
  packages="$packages:$p"
done
$AAPT2 compile --dir "$2" -o compiled/project.zip
$AAPT2 link -o res.apk -I "$3" --manifest AndroidManifest.xml --java generated-sources/r --auto-add-overlay -A "$4" \
  $(for z in compiled/*.zip; do [ "$z" = compiled/project.zip ] || printf -- '-R %s ' "$z"; done) -R compiled/project.zip \
  --extra-packages "${packages#:}"
