#!/usr/bin/env bash
# Copies the app's sources less the paths listed in the left-out file (one path a line, relative
# to the source folder; blank lines and '#' comments are skipped) into the folder that Maven
# compiles. kotlin-maven-plugin has no excludes, hence the copy.
#
#   filter-sources.sh <src/main/java> <left-out.txt> <out-dir>
set -euo pipefail
src=$1
list=$2
out=$3
rm -rf "$out"
mkdir -p "$out"
cp -a "$src/." "$out/"
if [ -f "$list" ]; then
  while IFS= read -r path; do
    case "$path" in ''|'#'*) continue ;; esac
    rm -f "$out/$path"
  done < "$list"
fi
