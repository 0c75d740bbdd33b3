package flex2.tools.control;

import flex2.tools.apache.IRemoteApplication;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControlPanel
{
	public static void main( String args[] )
    {
    	IRemoteApplication application;


		// Get a reference to the rmi registry on the specified port

    	Registry registry = null;

		// Only the port can be overridden; the host stays local.
		String host = "127.0.0.1";
		String port = "8888";

		// any port in the vm props?

		if ( System.getProperty("port") != null )
		{
			// make sure that this is not a string

            Pattern p = Pattern.compile("[a-zA-Z\\W]", 0);
            Matcher matcher = p.matcher( System.getProperty("port") );
            // A port property with any letter or non-word character is ignored, keeping the
            // default 8888.
            if ( !matcher.find() )
            {
                port = System.getProperty("port");
			}
		}

        try
        {
			registry = LocateRegistry.getRegistry( host, Integer.parseInt( port ) );

			// Look up the running service

			application = (IRemoteApplication)registry.lookup("RemoteApplication");

			application.kill();
			System.out.println( "Server stopped" );
        }
        catch (RemoteException e)
        {
            // getRegistry opens no connection, so a missing registry first fails at lookup with a
            // RemoteException and is reported here.
            System.out.println( "Server not running!" );
        }
        catch (NotBoundException e)
        {
            System.out.println( "Server not bound!" );
        }
    }
}
