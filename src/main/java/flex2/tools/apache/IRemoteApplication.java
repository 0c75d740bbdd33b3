package flex2.tools.apache;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

/**
 *  Interface to a Remote Application
 */
public interface IRemoteApplication extends Remote
{
    /**
     *  Set up a compile request for the given root directory and target
     *
     *  @throws RemoteException
     */

	public void initRequest(String root, String target, boolean verbose) throws RemoteException;


    /**
     *  Run the requested compile
     *
     *  @return long result of the compile
     *
     *  @throws RemoteException
     */
    public long compile() throws RemoteException;


    /**
     *  Return the data fields to render to client
     *
     *  @return HashMap from field name to field data
     *
     *  @throws RemoteException
     */

    public HashMap getRenderData() throws RemoteException;


    /**
     * Return true if the application has been fully initialized
     *
     * @return boolean
     **/
    public boolean isStarted() throws RemoteException;

    /**
     * Return the current error output
     *
     * @return String
     **/
    public String getError() throws RemoteException;

    /**
     *  Stop this service
     *
     *  @throws RemoteException
     */
    public void kill() throws RemoteException;
}
