/*
 * Generates one 1024-bit DSA key pair per run, then for each file named on the command line signs
 * its bytes with the private key, verifies that signature with the public key, and prints the
 * signature in hex followed by the verification result. loadByteData reads each file whole;
 * computeDigest and verifyDigest share one Signature object, re-initialising it before each
 * update. The key pair is kept only in memory, so a signature can be verified only within the same
 * run.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public class SignIt {

/**
 * Returns the file's bytes, or null after an error message; main skips such files.
 */
private static byte[] loadByteData(String filename) {

    FileInputStream fis = null;
    try {
        fis = new FileInputStream(filename);
        BufferedInputStream bis = new BufferedInputStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = 0;
        while ((i = bis.read())!= -1) {
            baos.write(i);
        }
        fis.close();
        byte[] result = baos.toByteArray();
        return result;
        }
    catch (IOException e) {
        System.err.println("Error reading file: " + filename);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e2) {
                // Gulp.
            }
        }
        return null;
    }
}

    private static String hexDigit(byte v) {

        StringBuffer result = new StringBuffer();
        // The 0x0F mask undoes sign extension: (byte)0x9C gives high nibble 9, printed '9', and
        // low nibble 12, printed 'c', so "9c".
        char c = (char)((v >> 4) & 0x0F);
        if (c > 9) {
            c = (char)((c-10) + 'a');
        } else {
            c = (char)(c + '0');
        }
        result.append(c);
        c = (char)(v & 0x0F);
        if (c > 9) {
            c = (char)((c-10) + 'a');
        } else {
            c = (char)(c + '0');
        }
        result.append(c);
        return result.toString();
    }


    private static byte[] computeDigest(Signature sig,PrivateKey key,
                                           byte[] data) {

        try	{
        	if (data != null) {
            	// initSign must precede update; it also discards any verify state left from the
            	// previous file.
            	sig.initSign(key);
            	sig.update(data);

			return sig.sign();
        	} else {
            	return null;
		}
        } catch (InvalidKeyException ike) {
            // Key or signing errors are mapped to null rather than thrown.
            return null;
        } catch (SignatureException se) {
          return null;
        }
    }

    public static boolean verifyDigest(Signature sig,PublicKey key,
                                        byte[] data, byte[] signature) {
        try	{
        	if (data != null) {
            	// initVerify switches the shared Signature back to verify mode after it was last
            	// used to sign.
            	sig.initVerify(key);
            	sig.update(data);
			// verify returns false on a mismatched signature; key errors or a malformed signature
			// reach the catches and also give false.
			return sig.verify(signature);
        	} else {
            	return false;
        	}
      } catch (InvalidKeyException ike) {
            return false;
      } catch (SignatureException se) {
            return false;
      }
    }



    private static void printUsage()	{

        System.err.println("java SignIt filename(s)");
    }



public static void main(String[] args) {

    KeyPairGenerator keyGen = null;

    if (args.length < 1) {
        printUsage();
        System.exit(-1);
    }

    // Get DSA KeyPairGenerator and initialize it
    try {
      keyGen = KeyPairGenerator.getInstance("DSA");
    } catch (NoSuchAlgorithmException e) {
       System.err.println("Invalid generator algorithm");
       printUsage();
       System.exit(-2);
 	}

	keyGen.initialize(1024);

	// Get the keypair
   KeyPair pair = keyGen.generateKeyPair();

	Signature dsa = null;

	try {
		dsa = Signature.getInstance("DSA");
   } catch (NoSuchAlgorithmException e) {
         System.err.println("Invalid signature algorithm");
         printUsage();
         System.exit(-3);
   }

	PrivateKey priv = pair.getPrivate();
   PublicKey pub = pair.getPublic();

	// Now process each of the files
   int numFiles = args.length;
	// Unlike the encoders, files start at index 0 since there is no algorithm argument.
	for (int i = 0; i<numFiles ; i++) {

		byte[] data = loadByteData(args[i]);
		if (data == null) continue;
		byte digest[] = computeDigest(dsa,priv,data);
		boolean verifies = verifyDigest(dsa,pub,data,digest);
		System.out.println("filename: " + args[i]);
		StringBuffer result = new StringBuffer();
		for (byte b : digest) {
			result.append(hexDigit(b));
			result.append(" ");
		}
		System.out.println(result.toString());
		System.out.println(verifies);
   }
}

}
