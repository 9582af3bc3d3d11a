#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-test-resources) as: setup.sh <dir> <password>.
# Makes in <dir> what the content server stand-in and the test JVM need (nothing of it is committed):
# server.p12 (self-signed certificate for the outside hosts, the server's javax.net.ssl.keyStore),
# trust.p12 (that certificate, the clients' javax.net.ssl.trustStore), hosts (jdk.net.hosts.file:
# those hosts at one loopback address, taken from the project's path so that test JVMs of two
# checkouts do not share port 443) and data (a fresh copy of stubs/data, which tests serve).
set -euo pipefail
D=$1 P=$2
H="photoapp.example photo-assets.example bgserver.example house-ads.example"
mkdir -p "$D"
if [ ! -f "$D/trust.p12" ]; then
  rm -f "$D/server.p12"
  keytool -genkeypair -keystore "$D/server.p12" -storetype PKCS12 -storepass "$P" -alias server \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=photoapp.example -ext "SAN=$(printf 'dns:%s,' $H)"
  keytool -exportcert -keystore "$D/server.p12" -storepass "$P" -alias server -file "$D/server.crt"
  keytool -importcert -noprompt -keystore "$D/trust.p12" -storetype PKCS12 -storepass "$P" -alias server -file "$D/server.crt"
fi
printf '127.0.0.%s %s\n' $(( $(pwd | cksum | cut -d' ' -f1) % 250 + 2 )) "$H" > "$D/hosts"
rm -rf "$D/data" && cp -r stubs/data "$D/data"
