package air.com.gs.aqualife3d.android;

/**
 * Simple class to spit out the current app version code.
 */
public class GetVersionCode
{
	public static void main(String[] args)
	{
		// Arguments are ignored; the version string is printed exactly as written.
		System.out.println("21.5.5");
	}
}
