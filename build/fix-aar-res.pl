#!/usr/bin/perl
# Rewrites AAR resources written for aapt2 into the subset Debian's aapt (v1) accepts. Edits files in place.
# usage: fix-aar-res.pl <res dir>...
use strict; use warnings; use File::Find;
for my $res (@ARGV) {
  my @xml; find(sub { push @xml, $File::Find::name if /\.xml$/ }, $res);
  # 1. <macro name="m">value</macro> (aapt2 only): collect, then inline @macro/m everywhere
  my %macro;
  for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @xml) {
    open my $in, '<', $f or die $!; local $/; my $t = <$in>; close $in;
    while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2 }
  }
  for my $f (@xml) {
    open my $in, '<', $f or die $!; local $/; my $t = <$in>; close $in; my $o = $t;
    $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}sg;
    for (1..5) { last unless $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f"}ge }
    # 2. <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    # 3. a format on a framework attr inside a declare-styleable reads as a redefinition to aapt v1: drop it
    $t =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    $t =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    # 4. <dimen> with a fraction value: aapt v1 takes it only in the <item type="dimen"> form
    $t =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%p?)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    # 5. aapt v1 resolves @id/x only if x is already declared: in layouts etc. declare it on first use
    $t =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/values[^/]*/};
    if ($t ne $o) { open my $out, '>', $f or die $!; print $out $t; close $out }
  }
}
