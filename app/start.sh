#!/bin/bash
# The start command: builds the app, then runs it under its host here (Robolectric, see AppHost.kt)
# against the app server's stand-in on 127.0.0.1, reading commands from standard input.
# Usage: app/start.sh [port]   (port 0 or none: any free port)
set -e
cd "$(dirname "$0")/.."
mvn -q -B install -DskipTests < /dev/null
mvn -q -B -f app/pom.xml dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/classpath.txt)" com.evvitia.iousave.www.AppHost "$@"
