#!/bin/sh
# Starts the stand-in for the app's REST server (which can't be had here) on 127.0.0.1.
# Usage, after the build (mvn test-compile): stubs/server/run.sh [port]   (port 8085 by default)
# BUILD_DIR names another build directory than target/.
cd "$(dirname "$0")/../.." || exit 1
B="${BUILD_DIR:-target}"
exec java -cp "$B/test-classes:$B/classes:$(cat "$B/android/classpath.txt")" standin.server.StandInServerKt "${1:-8085}"
