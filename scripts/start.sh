#!/usr/bin/env bash
# The start: the stub backend and the app in Robolectric from its launcher activity (see README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
