// Stands in for the compiler, which is not part of this project.
package compiler;

import java.io.File;
import java.nio.file.Files;
import javax.xml.parsers.DocumentBuilderFactory;

public class Compiler
{
    /**
     *  Compile source into output: the bytes written, or 0 with the reason in errors
     */
    public static long compile( File source, File output, StringBuffer errors )
    {
        try
        {
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( source );
            return Files.write( output.toPath(), Files.readAllBytes( source.toPath() ) ).toFile().length();
        }
        catch ( Exception e )
        {
            errors.append( source.getName() + ": " + e.getMessage() );
            return 0;
        }
    }
}
