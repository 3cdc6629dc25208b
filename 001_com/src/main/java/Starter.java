/*
 * Reads ComplexObj.xml from the working directory and fills a data document from the factory with
 * that text. It then binds the body's PaperSize group to a PaperSizeInfo, sets and reads back
 * three values, and prints the document afterwards. Any exception prints only its message to
 * standard error.
 */
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class Starter
{
    /**
     * Sizes the array from the file length, then trims the result to the count read returns. An
     * empty file leaves ready false and len 0, giving an empty buffer.
     */
    private StringBuffer readFromFile(String fileName) throws Exception
    {
        File file = new File(fileName);
        int len = (int)file.length();
        char [] charArr = new char[len];
        BufferedReader rdr = new BufferedReader(new FileReader(file));
        if(rdr.ready())
        {
            len = rdr.read(charArr);
        }
        return new StringBuffer(String.copyValueOf(charArr,0,len));
    }
    public Starter()
    {
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            IDataDoc doc = factory.createDataDoc();
            StringBuffer buffer = readFromFile("ComplexObj.xml");
            doc.toStringBuffer();
            doc.fillFromStringBuffer(buffer);
            IDataGroup body = doc.getBody();
            IDataGroup paperSizeInfoGroup = body.getIDataGroupByName("PaperSize");
            PaperSizeInfo ps = new PaperSizeInfo();
            // Binds ps to the group, so the setters below act on this document's data.
            ps.initData(paperSizeInfoGroup);
            ps.setPaper_Size("Ku-ku");
            String paper_size = ps.getPaper_Size();
            System.out.println(paper_size);
            ps.setLeadingEdge(new Integer(987));
            Integer leading = ps.getLeadingEdge();
            System.out.println(leading);
            ps.setPaperWidth(new Float(123.45));
            Float pw = ps.getPaperWidth();
            System.out.println(pw);

            // Printed after the setters, so the output shows the document as it stands after the
            // three changes.
            System.out.println(doc.toStringBuffer().toString());


        }
        catch (Exception ex)
        {
            System.err.print(ex.getMessage());
        }
    }

    public static void main(String[] args)
    {
        new Starter();
    }

}
