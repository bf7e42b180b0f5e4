import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 This program signs a document and saves the signature in a file.
*/
public class SignIt2
{
   /**
    * Read file and return a byte array with its contents
    */
   private static byte[] loadByteData(String fileName)
   {
   	FileInputStream in;

	in = null;
	try
	{
		in = new FileInputStream(fileName);

		// Allow buffering of the input stream
		final BufferedInputStream bufIn = new BufferedInputStream(in);

		// Read stream into a byte array
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int nextByte;
		while ((nextByte = bufIn.read()) != -1)
		{
			out.write(nextByte);
		} 		
		in.close();

		return out.toByteArray();
	} 
	catch (IOException exp)
	{
		System.err.println("Error reading file: " + fileName);
		if (in != null) try {in.close();} catch (IOException e) {}
		return null;
	}
   } 

   /**
    * Display hex digits for byte using NYBBLE method
    * @param value byte to display
    * @return 2-digit hexadecimal display of byte as a string
    */
   private static String hexDigit(byte value)
   {
    	StringBuffer sb;

	sb = new StringBuffer( );

    	char hiNybble = (char)((value >> 4) & 0x0F);
    	if (hiNybble > 9) hiNybble += 'a' - 10;		//save top hex digit
    	else hiNybble += '0';
    	sb.append(hiNybble);

    	char loNybble = (char)((value) & 0x0F);
    	if (loNybble > 9) loNybble += 'a' - 10;	//save bottom hex digit
    	else loNybble += '0';
    	sb.append(loNybble);

    	return sb.toString( );
   } 

   /**
    * Return the signature that is generated from the plaintext
    * @param aSig signature algorithm object
    * @param key secret signature key
    * @param plainText text for which the signature is generated
    * @return byte array of bytes with the signature
    */
   private static byte[] computeDigest(Signature aSig, PrivateKey key, byte[] plainText)
   {
	try
   	{
		if (plainText != null)
		{
			// initialize the signature object for signing and
			// supply the message to be signed to the signature object 
			aSig.initSign(key);
			aSig.update(plainText);

			// calculate and return the signature
			return aSig.sign( );
		} else return null;

   	}

   	// If the key is invalid or signing fails return a null
   	catch (InvalidKeyException      e) {return null;}

   	catch (SignatureException       e) {return null;}
   }
 
   /**
    * Print the correct usage to perform SignIt2
    */
   private static void printUsage( )
   {
	System.err.println("java SignIt2 filename");
   } 

   /**
    * Main flow of logic of program to perform SignIt2

    */
   public static void main(String[] args) throws IOException
   {
	if (args.length != 1) 
	{
		printUsage( );
		System.exit(-1);
	}
	KeyPairGenerator dGen = null;
	try
	{
		dGen = KeyPairGenerator.getInstance("DSA");

	} catch (NoSuchAlgorithmException e)
	{
		System.err.println("Invalid generator algorithm");
		printUsage( );
		System.exit(-2);
	} 
	dGen.initialize(1024);

    	KeyPair keys = dGen.generateKeyPair( );

	Signature aSig = null;
	try
	{
	 aSig =  Signature.getInstance("DSA");
	}
   	catch (NoSuchAlgorithmException e)
	{
		System.err.println("Invalid signature algorithm");
		printUsage( );
		System.exit(-3);
	} 

	PrivateKey  privateKey   = keys.getPrivate( );
	PublicKey   publicKey    = keys.getPublic( );

	byte[] data = loadByteData(args[0]);
	if (data == null) System.exit(-4);

    	byte[] digest;

    	digest = computeDigest(aSig, privateKey, data);

    	//------Output File---------------------------------------------

	FileOutputStream fopStream = new FileOutputStream("msg.dat");
    	ObjectOutputStream out = new ObjectOutputStream(fopStream);
    	out.writeObject(data);
    	out.writeObject(digest);
	out.writeObject(publicKey);
	out.close();

   	System.out.println("filename: " + args[0]);

    	StringBuffer digestString = new StringBuffer( );
	int i;
    	for (i = 0; i<digest.length; i++)
    	{
           digestString.append(SignIt2.hexDigit(digest[i]));
           digestString.append(" ");
    	}

    	System.out.println(digestString.toString( ));
   }
}
