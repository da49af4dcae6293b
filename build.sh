#!/usr/bin/env bash
# Builds the app and runs every test: installs Debian's aapt2 and framework-res when missing,
# runs the lock step (tools/lock.py writes pom.xml), then Maven.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi
python3 tools/lock.py
mvn -B -q "${@:-test}"
