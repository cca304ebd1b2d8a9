#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the classpath, and runs Debian's aapt
# over the app's and the libraries' resources: final R classes, a resource apk, and the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/classes/com/android/tools" "$build/generated-sources/r" "$build/aar"
packages=()
res_dirs=()
for aar in "$build"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$build/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
        # aapt 1 does not know the aapt2-era <id name="x"/> form.
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        res_dirs+=(-S "$dir/res")
    fi
done
# Test-only AARs (Robolectric's androidx.test) go on the test classpath alone.
for aar in "$build"/test-aars/*.aar; do
    [ -d "$build/aar/$(basename "$aar" .aar)" ] && continue
    mkdir -p "$build/test-classes"
    unzip -p "$aar" classes.jar > "$build/test.jar" && unzip -q -o "$build/test.jar" -d "$build/test-classes" -x 'META-INF/*'
done
rm -f "$build/test.jar"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_dirs[@]}" \
    -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_"
cat > "$build/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.talsarex.bigdoctor
PROPS
