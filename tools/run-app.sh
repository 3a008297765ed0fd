#!/bin/sh
# The start command: builds, then runs the app under Robolectric beside the stand-ins, with the terminal attached
# (src/test/kotlin/com/zalnonor/kurye/AppRunner.kt; `help` lists the commands). Extra Maven flags go in MVN_ARGS.
set -e
cd "$(dirname "$0")/.."
mvn -B -q $MVN_ARGS test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.excludeTypes=aar \
    -Dmdep.outputFile=target/test-classpath.txt < /dev/null
REPO_ARG=""
case "$MVN_ARGS" in *maven.repo.local=*) REPO_ARG="-Dmaven.repo.local=$(echo "$MVN_ARGS" | sed 's/.*maven.repo.local=\([^ ]*\).*/\1/')";; esac
exec java -Drobolectric.usePreinstrumentedJars=false -Dstdout.encoding=UTF-8 -Dfile.encoding=UTF-8 $REPO_ARG \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
    org.junit.runner.JUnitCore com.zalnonor.kurye.AppRunner
