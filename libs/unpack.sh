#!/bin/bash
# Unpacks each AAR in $1/aars: classes (and any jars it carries) into $1/classes, the rest into
# $1/aar/<name>. aapt v1 does not take `<id name=.../>` or `<macro>` in values files: rewritten.
# pictureselector is taken for its classes only (the code calls its PictureThreadUtils).
set -e
target="$1"
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" 
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes" ; done
  case "$name" in pictureselector-*) rm -rf "$dir/res";; esac
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/<macro /d' {} +
  fi
  touch "$dir/.done"
done
