#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): unpacks the AAR dependencies' classes onto the class path,
# compiles the app's and the AARs' resources with aapt into R classes and the resource apk, and writes the
# config that tells Robolectric where they are.
set -euo pipefail
out=$1; top=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes/com/android/tools" "$out/aar-res" "$out/generated-sources/r"

unpack() { # $1 aar, $2 classes dir
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  [ -e "$out/aar-res/$name.done" ] && return
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest" 2>/dev/null || [ $? = 11 ]; fi; done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    rm -rf "$out/aar-res/$name"; mkdir -p "$out/aar-res/$name"; mv "$tmp/res" "$out/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/aar-res/$name/package"
  fi
  rm -rf "$tmp"; touch "$out/aar-res/$name.done"
}
for a in "$out"/aars/*.aar; do [ -e "$a" ] && unpack "$a" "$out/classes"; done

# aapt (v1) reads resources of API 29 at most: drop the AARs' folders for newer API levels, attributes the
# framework of API 29 lacks, and write <id> tags in the form aapt v1 takes.
if [ ! -e "$out/aar-res/.fixed" ]; then
  find "$out/aar-res" -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -prune -exec rm -rf {} +
  python3 "$top/tools/fix_aar_res.py" "$out/aar-res"
  touch "$out/aar-res/.fixed"
fi

resdirs=(-S "$top/src/main/res"); pkgs="com.affinityapps.yuzu:com.aa.swipe.core.resources:com.aa.swipe.ui"
for d in "$out"/aar-res/*/; do
  [ -d "$d/res" ] || continue
  resdirs+=(-S "$d/res"); p=$(cat "$d/package"); [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
stamp="$out/resources.apk"
if [ ! -e "$stamp" ] || [ -n "$(find "$top/src/main/res" "$top/src/main/AndroidManifest.xml" "$top/tools/res" -newer "$stamp" -print -quit)" ]; then
  rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" -I "$fw" \
    "${resdirs[@]}" "${assets[@]}" --extra-packages "$pkgs" \
    -J "$out/generated-sources/r" -F "$out/resources-tmp.apk"
  # the code holds anim at type 0x01 and attr at 0x04; aapt v1 needs attr first: public.xml pins the two
  # exchanged and swap_types.py exchanges them back in aapt's outputs
  python3 "$top/tools/res/swap_types.py" "$out/resources-tmp.apk" "$out/generated-sources/r"
  python3 "$top/tools/res/add_lstar.py" "$out/generated-sources/r"
  mv "$out/resources-tmp.apk" "$stamp"
fi
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$stamp
android_custom_package=com.aa.swipe
PROPS
