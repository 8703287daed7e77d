#!/usr/bin/env bash
# Builds R.java and target/resources.ap_ with Debian's aapt from src/main/res and the AARs' res,
# and puts the AARs' classes on the class path (test-scope AARs on the test class path).
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
unpack() { # aar, class folder
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  echo "$d"
}
for a in "$t"/test-aars/*.aar; do unpack "$a" "$t/test-classes" >/dev/null; done
res=(); pkgs=()
for a in "$t"/aars/*.aar; do
  d=$(unpack "$a" "$t/classes")
  [ -d "$d/res" ] || continue
  # aapt v1 rejects three forms these AARs use
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # src/main/java holds androidx.cardview's R itself
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
