#!/usr/bin/env bash
# Android steps of the Maven build, run in generate-sources: unpacks the library AARs that Maven copied
# to target/aar (their classes onto the class path), links the libraries' and the app's resources with
# Debian's aapt2 into target/resources.ap_ and R.java, and tells Robolectric where both are.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(dirname "$target")
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
flat=$target/res-flat
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$flat" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
exec 9>"$target/.android-build.lock"
flock 9

# Overlay order for aapt2: libraries that others build on first, material after appcompat, the app last.
order="core lifecycle savedstate activity fragment appcompat-resources appcompat coordinatorlayout recyclerview
       cardview constraintlayout preference browser work material lottie"
rank() {
    local i=0 word
    for word in $order; do
        i=$((i + 1))
        case "$1" in "$word"-[0-9]*|"$word"-*) echo "$i"; return ;; esac
    done
    echo 0
}

packages=()
overlays=()
for aar in $(ls "$target/aar/all"/*.aar | sort); do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        touch "$dir/.done"
    fi
    if [ -f "$target/aar/main/$name.aar" ]; then dest=$target/classes; else dest=$target/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest"
    done
    [ -f "$target/aar/main/$name.aar" ] || continue
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
        overlays+=("$(rank "$name") $flat/$name.zip")
    fi
done

rm -f "$flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
args=()
while read -r _ zip; do args+=(-R "$zip"); done < <(printf '%s\n' "${overlays[@]}" | sort -n -s -k1,1)
args+=(-R "$flat/app.zip")

extra=com.vallavio.material.game.play2048:com.applovin.sdk:com.applovin.mediation.adapters.facebook
for p in "${packages[@]}"; do extra=$extra:$p; done
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${args[@]}" --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.vallavio.game.twentyfortyenght
EOF
