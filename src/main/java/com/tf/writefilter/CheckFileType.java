package com.tf.writefilter;

import com.tf.io.XFUtil;
import com.tf.ole.compound.IStorage;
import com.tf.ole.compound.IStream;
import com.tf.ole.compound.OleStorage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class CheckFileType {

	// WORD_MAGIC number
	private static final int WORD_MAGIC = 42476;

    public static boolean isWord8(IStream stream) {
		int magic = 0;
		byte[] rec_ = null;
        
		try
		{
			if (stream == null )
				return false;

			rec_ = new byte[2];
			stream.read(rec_, 0, rec_.length);
			stream.close();

		}
		catch ( IOException ex )
		{
			return false;
		}

		magic = getUINT16At(rec_, 0);

		if ( magic == WORD_MAGIC )
			return true;

		if(DebugOutput.DEBUG) System.out.println("Word Magic Number: " + Integer.toHexString( magic ));
		return false;
    }
    
	/**
	 Reads an unsigned little-endian 16-bit value.
	 @param apData_ source bytes
	 @param aOffset_ offset of the low byte
	 @return the 16-bit value
	 */
	public static int getUINT16At(byte apData_[], int aOffset_ ) {
		int iResult =  (apData_[aOffset_ ] & 0xFF) ;
		iResult = iResult | ((apData_[aOffset_ + 1] & 0xFF) << 8);
		return iResult;
	}

    
    /**
     * returns the IStream for Word document.
     * @param doc     document source
     * @return        IStream object
	 * @throws IOException 
     */
    
    public static IStream getWordDocumentStream(com.tf.io.g doc) throws IOException{
        
        IStream wordStream = null;

        try{
            IStorage storage = OleStorage.openStorage(doc);

            if (storage != null)
                wordStream = storage.a("WordDocument");

        }catch(com.tf.ole.compound.d ex)
        {
			IOException ioe = new IOException(ex.getMessage());
			ioe.initCause(ex);
			throw ioe;
        }
        
        return wordStream;
    }

    private static final byte[] RTF_SIGNATURE = { '{', '\\', 'r', 't', 'f' };
    private static final int BUFFER_SIZE = 4096;

    /**
     * returns true if file is RTF.
     * 
     * @param input    input file
     * @return  true if input is an RTF file
	 * @throws IOException 
     */
    public static boolean isRTF(InputStream input) throws IOException {
    	if(input == null){
    		throw new IllegalArgumentException("No RTF stream to read...");
    	}
    	if(input.markSupported() == false){
    		throw new IllegalArgumentException("InputStream must markSupported...");
    	}
        
    	input.mark(16);
        final byte[] file_signature = new byte[16];
        int read = input.read(file_signature);
        input.reset();
        
        if (read < RTF_SIGNATURE.length) {
            return false;
        }
        return isRTF(file_signature);
    }

    /**
     * returns true if file is RTF.
     * 
     * @param fileHeaderFragment    header of a file to check RTF signature
     * @return  true while input file is an RTF file
     */
    public static boolean isRTF( byte[] fileHeaderFragment ) {
        if( fileHeaderFragment.length < RTF_SIGNATURE.length) return false;
        for( int i = 0; i < RTF_SIGNATURE.length; i++ )
            if(fileHeaderFragment[i] != RTF_SIGNATURE[i]) return false;
        return true;
    }
    
    /**
     * returns true if file is HTML.
     * 
     * @param stream   input stream
     * @param extension file extension
     * @return true if file is HTML
     */
    public static final boolean isHtml(InputStream stream, String extension) {
		int read;
		try {
			final byte[] signature = new byte[BUFFER_SIZE];

			stream.mark(BUFFER_SIZE);
			
			read = stream.read(signature, 0, signature.length);
			stream.reset();
			
			if (read < 0) {
				return false;
			}

			String str = new String(signature, 0, read);

			int count = str.length();
			StringBuffer buf = new StringBuffer();
			boolean findTag = false;
			for (int n = 0; n < count; n++) {
				char ch = str.charAt(n);
				switch (ch) {
				case '<':
					buf.delete(0, buf.length());
					findTag = true;
					break;
				case '>':
					if (findTag) {
						String tag = buf.toString();
						if (tag.equalsIgnoreCase("html")
								|| tag.equalsIgnoreCase("body")
								|| tag.equalsIgnoreCase("head")
								|| tag.equalsIgnoreCase("table") || tag.equalsIgnoreCase("")
								|| tag.equalsIgnoreCase("div")
								|| tag.equalsIgnoreCase("span")) {
							stream.reset();
							return true;
						}
					}
					buf.delete(0, buf.length());
					findTag = false;
					break;
				default:
					buf.append(ch);
					break;
				}
			}

		} catch (IOException e) {
			return false;
		}
		
		return false;
	}

    private static final byte[] HWP30_SIGNATURE = "HWP Document File V3.00 \u001A\u0001\u0002\u0003\u0004\u0005".getBytes();
    
    /**
     * check HWP30
     * @param input 검사할 InputStream
     * @param extension 파일 확장자
     * @return true if the stream starts with the HWP 3.0 signature
     * @throws IOException 
     */
    public static final boolean isHwp30(InputStream input, String extension) throws IOException {
    	if(input == null){
    		throw new IllegalArgumentException("null stream...");
    	}
    	if(input.markSupported() == false){
    		throw new IllegalArgumentException("InputStream must markSupported...");
    	}
    	
    	input.mark(HWP30_SIGNATURE.length);
    	byte[] file_signature = new byte[HWP30_SIGNATURE.length];
    	input.read(file_signature);
    	input.reset();
    	
    	for( int i = 0; i < HWP30_SIGNATURE.length; i++ )
			if(file_signature[i] != HWP30_SIGNATURE[i]) return false;
    	
    	return true;
    }
    
    /**
     * Opens the input as a ZipFile and checks the content type of its
     * main document part.
     *
     * @param input document source
     * @param extension file extension
     * @return null if the archive cannot be read or its main part is not a
     *         Word document; otherwise the opened ZipFile
     * @throws IOException
     * @throws SecurityException
     */
    public static final ZipFile isDocx(com.tf.io.g input, String extension) throws IOException, SecurityException{
    	ZipFile zfile = null;
    	try{
    		zfile = XFUtil.a(input);

			ZipEntry rels = zfile.getEntry("_rels/.rels");
    		if(rels == null){
    			rels = zfile.getEntry("_rels\\.rels");
    		}
    		ZipEntry contentTypes = zfile.getEntry("[Content_Types].xml");
    		if(rels == null || contentTypes == null){
    			return zfile;
    		}
    		InputStream relsStream = zfile.getInputStream(rels);
    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    		factory.setNamespaceAware(false);
    		try {
    			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    		} catch (ParserConfigurationException ignored) {
    			// parser does not support these features
    		}
    		DocumentBuilder parser = factory.newDocumentBuilder();
    		Document doc = parser.parse(relsStream);
    		XPath xpath = XPathFactory.newInstance().newXPath();
    		Node officeDocument = (Node) xpath.evaluate( "//Relationship[@Type='http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument']", doc, XPathConstants.NODE);
    		if(officeDocument == null){
    			return zfile;
    		}
    		Node target = officeDocument.getAttributes().getNamedItem("Target");
    		if(target == null){
    			return zfile;
    		}
    		URI targetUri = new URI("/_rels/.rels");
    		targetUri = targetUri.resolve("../" + target.getNodeValue());
    		
    		Document contentTypesDoc = parser.parse(zfile.getInputStream(contentTypes));
    		final String partName = targetUri.toString();
    		xpath.setXPathVariableResolver(new XPathVariableResolver() {
    			public Object resolveVariable(QName name) {
    				return partName;
    			}
    		});
    		Node override = (Node)xpath.evaluate("//Override[@PartName=$partName]", contentTypesDoc, XPathConstants.NODE);
    		if(override == null){
    			return zfile;
    		}
    		
    		Node contentType = override.getAttributes().getNamedItem("ContentType");
    		if(contentType == null){
    			return zfile;
    		}
    		
    		boolean supported = 
    			"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml".equals(contentType.getNodeValue())||
    			"application/vnd.ms-word.document.macroEnabled.main+xml".equals(contentType.getNodeValue());
    		if(supported ){
    			return zfile;
    		}else{
    			return close(zfile);
    		}
    		
    	}catch(ZipException ze){
    		return close(zfile);
    	}catch (ParserConfigurationException pce) {
    		return close(zfile);
		} catch (SAXException se) {
			return close(zfile);
		} catch (XPathExpressionException xpee) {
			return close(zfile);
		}catch (URISyntaxException se) {
			return close(zfile);
		}
    	
    }

    /**
     * Closes the zip file that isDocx won't hand on.
     * @param zfile the opened zip file, or null
     * @return null
     * @throws IOException
     */
    private static ZipFile close(ZipFile zfile) throws IOException {
    	if(zfile != null){
    		zfile.close();
    	}
    	return null;
    }
}
