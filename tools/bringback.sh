#!/usr/bin/env bash
# Moves every file waiting in src/unbuilt/java back to src/main/java (git mv), so that a following run of
# compile + tools/holdout.py keeps out only what still fails.
set -euo pipefail
cd "$(dirname "$0")/.."
find src/unbuilt/java -type f | while read -r f; do
  d="src/main/java/${f#src/unbuilt/java/}"; mkdir -p "$(dirname "$d")"; git mv "$f" "$d"
done
find src/unbuilt -type d -empty -delete
