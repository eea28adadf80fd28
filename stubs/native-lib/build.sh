#!/bin/bash
# Builds the native-lib stand-in (libnative-lib.so) into $1 with gcc. Its default key is the one
# in the stand-in server's Settings.DEFAULT_KEY, so both sides share it.
set -e
OUT="${1:?usage: build.sh <outdir>}"; D="$(cd "$(dirname "$0")" && pwd)"
KEY=$(sed -n 's/.*String DEFAULT_KEY = "\([^"]*\)".*/\1/p' "$D/../server/java/com/braderex/stubserver/Settings.java")
[ -n "$KEY" ] || { echo "native-lib: no DEFAULT_KEY in Settings.java" >&2; exit 1; }
JH="${JAVA_HOME:-}"
if [ ! -f "$JH/include/jni.h" ]; then
  JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")
  [ -f "$JH/include/jni.h" ] || JH=$(dirname "$(dirname "$(find /usr/lib/jvm -name jni.h | head -1)")")
fi
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -DDEFAULT_KEY="\"$KEY\"" \
  -o "$OUT/libnative-lib.so" "$D/native-lib.c"
