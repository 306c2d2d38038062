// Stand-in for DataFixerUpper's Type: unused (builders get null).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
