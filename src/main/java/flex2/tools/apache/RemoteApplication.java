/*
 * Runs a compile service over Java RMI: main creates a registry and binds an exported instance,
 * after which clients call initRequest, then compile, then read getRenderData and getError. The
 * request fields, render data and error text are instance state shared across these calls, so each
 * compile uses the latest initRequest values.
 */
package flex2.tools.apache;

import compiler.Compiler;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;

public class RemoteApplication implements IRemoteApplication
{
    /**
     * Static so kill can unexport the registry that main created.
     */
    private static Registry registry;
    private boolean started;
    private String root;
    private String target;
    private boolean verbose;
    private HashMap renderData = new HashMap();
    private StringBuffer error = new StringBuffer();

    /**
     *  Start the service on port 8888, or on -Dport=N
     */
    public static void main( String args[] ) throws Exception
    {
        RemoteApplication application = new RemoteApplication();
        registry = LocateRegistry.createRegistry( Integer.getInteger( "port", 8888 ) );
        registry.bind( "RemoteApplication", UnicastRemoteObject.exportObject( application, 0 ) );
        application.started = true;
        System.out.println( "Server started" );
    }

    public void initRequest( String root, String target, boolean verbose )
    {
        this.root = root;
        this.target = target;
        this.verbose = verbose;
    }

    public long compile()
    {
        if ( verbose )
        {
            System.out.println( "Compiling " + target );
        }
        // Replaces the last extension of the final path segment with .swf, or appends .swf if
        // there is none: a.mxml becomes a.swf, and b becomes b.swf.
        String swf = target.replaceFirst( "(\\.[^./]*)?$", ".swf" );
        // A new buffer and map on each call, so a failed compile does not keep the previous swf
        // entry or earlier errors.
        error = new StringBuffer();
        renderData = new HashMap();
        long result = Compiler.compile( new File( root, target ), new File( root, swf ), error );
        if ( result > 0 )
        {
            renderData.put( "swf", swf );
        }
        return result;
    }

    public HashMap getRenderData()
    {
        return renderData;
    }

    public boolean isStarted()
    {
        return started;
    }

    public String getError()
    {
        return error.toString();
    }

    public void kill() throws RemoteException
    {
        UnicastRemoteObject.unexportObject( this, true );
        UnicastRemoteObject.unexportObject( registry, true );
    }
}
