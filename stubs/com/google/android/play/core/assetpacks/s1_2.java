// Stand-in: Play Core's s1_2 is served by no package; TransitionAlphaCompat only extends it.
package com.google.android.play.core.assetpacks;

/**
 * A base class with no members.
 */
public class s1_2
{
}
