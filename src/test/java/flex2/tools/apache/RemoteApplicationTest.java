package flex2.tools.apache;

import flex2.tools.control.ControlPanel;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;

import static org.junit.Assert.*;

public class RemoteApplicationTest
{
    @Test
    public void stopsTheServiceOnce() throws Exception
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut( new PrintStream( buffer ) );
        // main reads this property through Integer.getInteger, so the registry is created on 18881
        // instead of 8888.
        System.setProperty( "port", "18881" );
        RemoteApplication.main( null );
        ControlPanel.main( null );
        ControlPanel.main( null );
        // This registry has nothing bound, so the last ControlPanel call is expected to print
        // Server not bound!
        LocateRegistry.createRegistry( 18882 );
        System.setProperty( "port", "18882" );
        ControlPanel.main( null );
        System.setOut( out );
        assertEquals( "Server started\nServer stopped\nServer not running!\nServer not bound!\n", buffer.toString() );
    }

    @Test
    public void compilesWellFormedSourcesOnly() throws Exception
    {
        String root = Files.createTempDirectory( "root" ).toString();
        Files.writeString( Path.of( root, "a.mxml" ), "<a/>" );
        IRemoteApplication application = new RemoteApplication();
        application.initRequest( root, "a.mxml", false );
        // 4 is the byte count of the output, which is a copy of the four-character source <a/>.
        assertEquals( 4, application.compile() );
        assertEquals( "a.swf", application.getRenderData().get( "swf" ) );
        assertEquals( "", application.getError() );
        Files.writeString( Path.of( root, "a.mxml" ), "<a>" );
        // The unclosed tag fails XML parsing, which gives 0 and leaves no swf entry.
        assertEquals( 0, application.compile() );
        assertNull( application.getRenderData().get( "swf" ) );
        assertTrue( application.getError().contains( "a.mxml" ) );
    }
}
