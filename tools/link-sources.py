#!/usr/bin/env python3
"""Builds the source tree that Maven compiles: a tree of symbolic links to the files that
tools/sources.txt puts into the build (paths from the project root; a line `!path` leaves a
path out). Links are placed by package: `src/main/java/` and `stubs/<name>/` are stripped, as
kotlinc finds Java sources by their package folders. usage: link-sources.py <sources.txt> <tree dir>"""
import os
import shutil
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def files_under(path):
    if os.path.isfile(path):
        return [path]
    return [os.path.join(r, f) for r, _, fs in os.walk(path) for f in fs if f.endswith((".kt", ".java"))]


def main():
    listing, tree = sys.argv[1], sys.argv[2]
    include, exclude = set(), set()
    for line in open(listing):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        target = exclude if line.startswith("!") else include
        path = os.path.join(ROOT, line.lstrip("!"))
        if not os.path.exists(path):
            sys.exit("link-sources: no such path: " + line)
        target.update(files_under(path))
    shutil.rmtree(tree, ignore_errors=True)
    for f in sorted(include - exclude):
        rel = os.path.relpath(f, ROOT)
        rel = rel[len("src/main/java/"):] if rel.startswith("src/main/java/") else rel.split("/", 2)[2]
        link = os.path.join(tree, rel)
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)
    print("link-sources: %d files in the build" % len(include - exclude))


if __name__ == "__main__":
    main()
