#!/bin/bash
# Prints the README's list of first-commit files still waiting in src/pending/, each with its reason
# from tools/pending-reasons.tsv (path<TAB>reason), or "not yet brought in".
cd "$(dirname "$0")/.."
find src/pending/java -type f | sort | sed 's|^src/pending/java/||' | while read -r f; do
  r=$(awk -F'\t' -v f="$f" '$1==f{print $2; exit}' tools/pending-reasons.tsv)
  echo "- $f: ${r:-not yet brought in}"
done
