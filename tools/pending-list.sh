#!/bin/bash
# Prints the README's list of first-commit files still waiting in src/pending/ (one line each).
cd "$(dirname "$0")/.."
find src/pending/java -type f | sort | sed 's|^src/pending/java/||; s|^|- |; s|$|: not yet brought in|'
