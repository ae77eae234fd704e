#!/usr/bin/env bash
# Builds, then starts the stand-in server and the app in Robolectric (host.Start); commands on stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dport="${PORT:-8080}" \
  -cp target/test-classes:target/classes:"$(cat target/classpath.txt)" host.Start
