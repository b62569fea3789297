#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path (support-library ones
# jetified to androidx first), then makes R.java and the resource APK with Debian's aapt v1, and the
# test_config.properties through which Robolectric loads them. `mvn clean` after changing an AAR.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
aars=$t/aar
mkdir -p "$aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android" "$t/test-config/com/android/tools"

name_of() { # .../group-last/artifact/version/artifact-version.aar -> group-last-artifact-version
  local d; d=$(dirname "$1"); echo "$(basename "$(dirname "$(dirname "$d")")")-$(basename "$(dirname "$d")")-$(basename "$d")"
}

# Jetify, once, every AAR whose classes still name android.support
need=()
for f in $(tr ':' ' ' < "$t/aars-test.txt"); do
  n=$(name_of "$f")
  [ -d "$aars/$n" ] && continue
  case "$f" in */androidx/*|*/com/google/*) continue ;; esac
  mkdir -p "$t/tmp/$n"; unzip -o -q "$f" classes.jar -d "$t/tmp/$n" 2>/dev/null || true
  if [ -f "$t/tmp/$n/classes.jar" ] && { unzip -p "$t/tmp/$n/classes.jar" || true; } | grep -aq 'android/support/'; then
    need+=("$f" "$t/jetified/$n.aar")
  fi
done
if [ ${#need[@]} -gt 0 ]; then
  mkdir -p "$t/jetified"
  mvn -q -f "$base/build-tools/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$t/jetifier-cp.txt" >/dev/null
  java -cp "$(cat "$t/jetifier-cp.txt")" "$base/build-tools/jetifier/Jetify.java" "${need[@]}"
fi

unpack() { # aar, classes dir
  local f=$1 n; n=$(name_of "$f")
  [ -d "$aars/$n" ] && return 0
  [ -f "$t/jetified/$n.aar" ] && f=$t/jetified/$n.aar
  mkdir -p "$aars/$n"; unzip -o -q "$f" -d "$aars/$n"
  for j in "$aars/$n/classes.jar" "$aars/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -o -q "$j" -x 'META-INF/*' -d "$2" 2>&1 | grep -v 'caution: excluded' || true
  done
  # aapt v1 forms: <id name=".."/> in values, and no format on android: attrs inside styleables
  if [ -d "$aars/$n/res" ]; then
    find "$aars/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z_]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z_]+")#<attr \1#g' {} +
  fi
}
runtime=$(tr ':' ' ' < "$t/aars-runtime.txt")
for f in $runtime; do unpack "$f" "$t/classes"; done
for f in $(tr ':' ' ' < "$t/aars-test.txt"); do
  case " $runtime " in *" $f "*) ;; *) unpack "$f" "$t/test-classes" ;; esac
done
# Caldroid's onDetach nulls Fragment.mChildFragmentManager by reflection (a support-library
# workaround); androidx reads that field right after onDetach, so the jetified class nulls
# mLayoutInflater instead, which androidx clears there anyway.
perl -0777 -pi -e 's/\x01\x00\x15mChildFragmentManager/\x01\x00\x0fmLayoutInflater/' "$t/classes/com/roomorama/caldroid/CaldroidFragment.class"

# Resource folders in class-path order, the library packages, and every library id declared once
res=(); pkgs=(com.rendadex.mrzscannerlib); rtxt=()
for f in $runtime; do
  n=$(name_of "$f")
  [ -d "$aars/$n/res" ] && [ -n "$(ls -A "$aars/$n/res")" ] && res+=(-S "$aars/$n/res")
  if [ -s "$aars/$n/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aars/$n/AndroidManifest.xml" | head -1)")
    rtxt+=("$aars/$n/R.txt")
  fi
done
mkdir -p "$t/aar-ids/values"
{ echo '<resources>'
  awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "${rtxt[@]}" | sort -u
  echo '</resources>'; } > "$t/aar-ids/values/ids.xml"

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res[@]}" -S "$t/aar-ids" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/android/resources.ap_"

cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.dalnovo.Sharka
PROPS
