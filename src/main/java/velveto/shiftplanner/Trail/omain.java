package velveto.shiftplanner.Trail;

/**
 * Activity module that nothing starts: main reads its mostCurrent and runs its _process_globals with the others.
 */
public class omain{
	public static omain mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
