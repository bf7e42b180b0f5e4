import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 This program verifies the signature stored in msg.dat against the data saved with it.
*/
public class SignIt2V
{  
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
    * Return a true if the signature is verified
    * @param aSig signature algorithm object
    * @param key public signature key
    * @param plainText text to be signature verified
    * @param digest signature to check
    * @return the signature verification - a true or a false
    */
   public static boolean verifyDigest(Signature aSig, PublicKey key, byte[] plainText, byte[] digest)
   {
	try
   	{
	
		if (plainText != null)
		{
			// initialize the signature object for verification
			aSig.initVerify(key);

			// supply the message to be verified and
			// return the verification status
			aSig.update(plainText);

			return aSig.verify(digest);

		} else return false;

   	}

	// If the key is invalid or verification fails return a false
   	catch (InvalidKeyException      e) {return false;}

   	catch (SignatureException       e) {return false;}
   }
 
   /**
    * Print the correct usage to perform SignIt2V
    */
   private static void printUsage( )
   {
	System.err.println("java SignIt2V");
   } 

   /**
    * Main flow of logic of program to perform SignIt2V

    */
   public static void main(String[] args) throws IOException,ClassNotFoundException
   {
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

	FileInputStream fipStream = new FileInputStream("msg.dat");
    	ObjectInputStream in = new ObjectInputStream(fipStream);

	byte[] plainText, digest;
	PublicKey publicKey;
    	plainText = (byte[])(in.readObject( ));
    	digest = (byte[])(in.readObject( ));
	publicKey = (PublicKey)(in.readObject( ));
	in.close();

	boolean signatureVerified =  verifyDigest(aSig, publicKey, plainText, digest);

    	StringBuffer digestString = new StringBuffer( );
	int i;
    	for (i = 0; i<digest.length; i++)
    	{
           digestString.append(SignIt2V.hexDigit(digest[i]));
           digestString.append(" ");
    	}

    	System.out.println(digestString.toString( ));

    	System.out.println(signatureVerified);
   }
}
