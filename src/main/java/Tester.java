public class Tester
{
	// Static initialization is called once upon class loading
	static
	{
		System.out.println("Loaded");
	}

	public Tester( )
	{
		System.out.println("Created");
	}
}
