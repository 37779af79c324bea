/*
 * Supplies a new empty ArrayList of Integer each time it is invoked, as a Kotlin no-argument
 * function object shared through INSTANCE.
 */
package app.adapter.list.bind.fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda<List<Integer>> implements Function0<List<Integer>> {
  public static final ArrayListFactory INSTANCE = new ArrayListFactory();
  
public ArrayListFactory() {
    super(0);
  }
  
@Override
public final List<Integer> invoke() {
    return new ArrayList<Integer>();
  }
}
