#!/usr/bin/env bash
# Build step run by Maven (pom.xml): unpacks the AndroidX AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, and links the app's and the libraries' resources with
# Debian's aapt into R.java and target/resources.ap_ (which Robolectric reads).
# Usage: aapt-link.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)

unpack() { # unpack AAR_DIR CLASSES_DIR [SKIP_DIR]: each AAR not in SKIP_DIR into AAR_DIR/<name>/, its classes into CLASSES_DIR
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] && [ ! -e "${3:-/nonexistent}/${aar##*/}" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes" "$target/aar"

res=() packages=()
for dir in "$target"/aar/*/; do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name="x"/>; it takes <item type="id" name="x"/>.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
# aapt prints its errors on stdout.
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
