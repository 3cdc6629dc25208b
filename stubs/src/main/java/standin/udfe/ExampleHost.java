/*
 * Example of the host part of the outside UDFE host application (stand-in): it loads a DFE proxy
 * class by name through its static create(locator, description file, user, password), shows the
 * proxy's user and authentication status and its tools (one button an action, rebuilt when the
 * proxy tells its observers of a change), and disconnects the proxy when its window closes.
 * usage: ExampleHost dfeHost user password [descriptionFile [proxyClass]]
 */
package standin.udfe;

import com.obnetia.araxi.UDFE.UDFE_DFEProxy;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ExampleHost extends JFrame implements Observer {

    private final UDFE_DFEProxy proxy;
    private final JLabel status = new JLabel();
    private final JPanel tools = new JPanel(new FlowLayout(FlowLayout.LEFT));

    public ExampleHost(UDFE_DFEProxy proxy, String host) {
        super("DFE " + host);
        this.proxy = proxy;
        getContentPane().add(status, BorderLayout.NORTH);
        getContentPane().add(tools, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ExampleHost.this.proxy.disconnect();
                System.exit(0);
            }
        });
        proxy.addObserver(this);
        showProxy();
    }

    private void showProxy() {
        status.setText(" " + proxy.getUserName() + "  authenticated: " + proxy.isAuthenticated()
            + "  status: " + proxy.getAuthenticationStatus() + "  version: " + proxy.getVersion());
        tools.removeAll();
        Action[] actions = proxy.getTools();
        for (int i = 0; actions != null && i < actions.length; i++) {
            tools.add(new JButton(actions[i]));
        }
        pack();
    }

    public void update(Observable o, Object arg) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showProxy();
            }
        });
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: ExampleHost dfeHost user password [descriptionFile [proxyClass]]");
            System.exit(1);
        }
        String desc = args.length > 3 ? args[3] : "proxy.desc";
        String cls = args.length > 4 ? args[4] : "com.obnetia.brisque.javaFE.dfeproxy.BrisqueDFEProxy";
        UDFE_DFEProxy proxy = (UDFE_DFEProxy) Class.forName(cls)
            .getMethod("create", String.class, String.class, String.class, String.class)
            .invoke(null, args[0], desc, args[1], args[2]);
        if (proxy == null) {
            System.err.println("The proxy " + cls + " was not created");
            System.exit(1);
        }
        ExampleHost host = new ExampleHost(proxy, args[0]);
        host.setVisible(true);
    }
}
