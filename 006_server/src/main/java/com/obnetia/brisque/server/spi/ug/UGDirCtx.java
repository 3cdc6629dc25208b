package com.obnetia.brisque.server.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.extended.AddRemoveUserRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.AddRemoveUserResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.HasPermissionRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.HasPermissionResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.ModifyUserRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.ModifyUserResponse;
import com.obnetia.brisque.common.security.BrisqueAllPermission;
import com.obnetia.brisque.common.security.BrisquePermission;
import com.obnetia.brisque.common.security.PrincipalImpl;
import com.obnetia.brisque.common.security.acl.AclEntryImpl;
import com.obnetia.brisque.common.security.acl.AclImpl;
import com.obnetia.brisque.common.security.acl.GroupImpl;
import com.obnetia.brisque.common.security.acl.PermissionImpl;
import com.obnetia.brisque.common.spi.ug.BUserInfo;
import com.obnetia.brisque.common.spi.ug.BUsersAdministrator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Principal;
import javax.security.acl.Acl;
import javax.security.acl.AclEntry;
import javax.security.acl.LastOwnerException;
import javax.security.acl.NotOwnerException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.ExtendedRequest;
import javax.naming.ldap.ExtendedResponse;
import javax.naming.ldap.LdapContext;
import javax.naming.spi.DirStateFactory;
import javax.naming.spi.DirectoryManager;

public final class UGDirCtx extends UGCtx implements LdapContext {
    private static final long serialVersionUID = 11116323L;
    /*
     * Our attributes.
     */
    private Attributes m_Attrs = new BasicAttributes();
    private Hashtable m_bindingAttrs = new Hashtable(11);

    private static final String DATABASE_EXT = ".db";
    private static final String GROUPS_ID = "Groups";
    private static final String USERS_ID = "Users";
    private static final String ADMIN_ID = "admin_";
    private static final String DB_ID = "db";

    private static Principal s_ServerAdmin = new PrincipalImpl(ADMIN_ID);
    private static BrisqueAllPermission s_AdminPerm = new BrisqueAllPermission();
    private static Acl s_UGDataBase = new AclImpl(s_ServerAdmin, DB_ID);
    
    private AclEntry m_AclEntry;

    /*
     * Constructor for top-level context.
     */
    UGDirCtx(Hashtable env) {
        super(env);
        if (m_Attrs.get("objectclass") == null) { // we're top-level context
            BasicAttribute oc = new BasicAttribute("objectclass", "Organization");
            oc.add("top");
            m_Attrs.put(oc);
            m_Attrs.put("o", toString());
        }
        try {
            loadDatabase();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException("User database could not be loaded", ex);
        }
    }

    /*
     * Constructor for child UGDirCtx
     */
    protected UGDirCtx(UGCtx parent, String name, Hashtable inEnv, Hashtable bindings, Attributes myAttrs, Hashtable bindingAttrs) {
        super(parent, name, inEnv, bindings);
        try {
            m_Attrs = deepClone(myAttrs);
            m_bindingAttrs = deepClone(bindingAttrs);
            createInAcl();
        }
        catch (NamingException e) {
            e.printStackTrace();
        } catch (NotOwnerException noe) {
            noe.printStackTrace();
        }
    }

    protected boolean isUser(UGDirCtx ctx) {
        if (ctx == null) {
            return false;
        }
        UGCtx ancestor = ctx;
        while (true) {
            if (ancestor.m_parent == null) {
                return false;
            }
            else {
                ancestor = ancestor.m_parent;
            }
            if (ancestor.m_AtomicName.equalsIgnoreCase(USERS_ID)) {
                return true;
            }
        }
    }

    protected void createInAcl() throws NotOwnerException {
        if (m_AclEntry != null) {
            s_UGDataBase.addEntry(s_ServerAdmin, m_AclEntry);
        }
        else {
            m_AclEntry = new AclEntryImpl(createPrincipal()); 
            s_UGDataBase.addEntry(s_ServerAdmin, m_AclEntry);
        }
    }
    
    protected void updatePrincipal() throws NamingException {
        m_AclEntry.setPrincipal(createPrincipal());
        store();
    }

    protected Principal createPrincipal() {
        Object o;
        if (isUser(this)) {
            try {
                Attributes attrs = getAttributes("");
                String []vals = new String [6];
                Attribute attr;
                if ((attr = attrs.get("sn")) !=  null)
                    vals[0] = (String)attr.get();
                if ((attr = attrs.get("cn")) !=  null)
                    vals[1] = (String)attr.get();
                if ((attr = attrs.get("userPassword")) !=  null)
                    vals[2] = (String)attr.get();
                if ((attr = attrs.get("telephoneNumber")) !=  null)
                    vals[3] = (String)attr.get();
                if ((attr = attrs.get("seeAlso")) !=  null)
                    vals[4] = (String)attr.get();
                if ((attr = attrs.get("description")) !=  null)
                    vals[5] = (String)attr.get();
                o = new PrincipalImpl(m_AtomicName, vals[0], vals[1], vals[2], vals[3],
                                      vals[4], vals[5]);
            } catch (NamingException nex) {
                nex.printStackTrace();
                o = new PrincipalImpl(m_AtomicName);
            }
        } else {
            try {
                Attributes attrs = getAttributes("");
                String []vals = new String [2];
                Attribute attr;
                if ((attr = attrs.get("seeAlso")) !=  null)
                    vals[0] = (String)attr.get();
                if ((attr = attrs.get("description")) !=  null)
                    vals[1] = (String)attr.get();
                o = new GroupImpl(m_AtomicName, vals[0], vals[1]);
                } catch (NamingException nex) {
                    nex.printStackTrace();
                    o = new GroupImpl(m_AtomicName);
                }
        }
        return (Principal)o;
    }

    protected Context createCtx(UGCtx parent, String name, Hashtable inEnv) {
        return new UGDirCtx(parent, name, inEnv, new Hashtable(11), 
                            new BasicAttributes(), new Hashtable(11));
    }

    // A clone of this context for returned Context.
    protected Context cloneCtx() {
        return new UGDirCtx(m_parent, m_AtomicName, m_Env, m_Bindings, m_Attrs, m_bindingAttrs);
    }

    /*
     * Methods for handling of Attributes.
     */    
    public Attributes getAttributes(String name)
        throws NamingException {
        return getAttributes(new CompositeName(name), null);
    }

    public Attributes getAttributes(Name name) throws NamingException {
        return getAttributes(name, null);
    }

    public Attributes getAttributes(String name, String[] attrIds)
        throws NamingException {
        return getAttributes(new CompositeName(name), null);
    }

    public Attributes getAttributes(Name name, String[] attrIds)
        throws NamingException {
        if (name.isEmpty()) {
            return deepClone(m_Attrs); 
        }
        Name nm = getMyComponents(name);
        String atom = nm.get(0).toLowerCase();
        Object inter = m_Bindings.get(atom);
        if (nm.size() == 1) {
            // atom names a binding in this context
            if (inter == null) {
                throw new NameNotFoundException(name +" not found");
            }
            if (inter instanceof DirContext) {
                return ((DirContext)inter).getAttributes("", attrIds);
            }
            else {
                Attributes attrs1 = (Attributes) m_bindingAttrs.get(atom);
                // if this stored no attributes then return empty attrs
                if (attrs1 == null) {
                    return new BasicAttributes();
                }
                return deepClone(attrs1);
            }
        }
        else {
            // name contains atom/...
            if (inter instanceof DirContext) {
                return ((DirContext)inter).getAttributes(nm.getSuffix(1), attrIds);
            }
            else {
                throw new NotContextException(atom + " does not name a dircontext");
            }
        }
    }

    public void modifyAttributes(String name, int mod_op, Attributes attrs)
        throws NamingException {
        modifyAttributes(new CompositeName(name), mod_op, attrs);
    }

    public void modifyAttributes(Name name, int mod_op, Attributes attrs)
        throws NamingException {
        if (attrs != null && attrs.size() != 0) {
            NamingEnumeration attrEnum = attrs.getAll();
            ModificationItem[] mods = new ModificationItem[attrs.size()];
            for(int i=0; i<mods.length && attrEnum.hasMoreElements(); i++) {
                mods[i] = 
                    new ModificationItem(mod_op, (Attribute)attrEnum.next());
            }
            modifyAttributes(name, mods);
        } else {
            throw new IllegalArgumentException("Cannot modify without an attribute");
        }
    }

    public void modifyAttributes(String name, ModificationItem[] mods)
        throws NamingException {
        modifyAttributes(new CompositeName(name), mods);
    }

    public void modifyAttributes(Name name, ModificationItem[] mods) 
        throws NamingException {
        if (name.isEmpty()) {
            doMods(m_Attrs, mods);
            return;
        }
        Name nm = getMyComponents(name);
        String atom = nm.get(0).toLowerCase();
        Object inter = m_Bindings.get(atom);
        if (nm.size() == 1) {
            // atom names a binding in this context
            if (inter == null) {
                throw new NameNotFoundException(name +" not found");
            }

            if (inter instanceof DirContext) {
                ((DirContext)inter).modifyAttributes("", mods);
            }
            else {
                Attributes attrs1 = (Attributes) m_bindingAttrs.get(atom);
                if (attrs1 == null) {
                    attrs1 = new BasicAttributes(); // add missing attrs 
                    doMods(attrs1, mods);
                    m_bindingAttrs.put(atom, attrs1);
                }
                else {
                    doMods(attrs1, mods);
                }
            }
        }
        else {
            // name contains atom/...
            if (inter instanceof DirContext) {
                ((DirContext)inter).modifyAttributes(nm.getSuffix(1), mods);
            }
            else {
                throw new NotContextException(atom + " does not name a dircontext");
            }
        }
    }

    private void doMods(Attributes attrs, ModificationItem[] mods) 
        throws NamingException {

        for (int i=0; i<mods.length; i++) {
            Attribute attr = mods[i].getAttribute();
            String id = attr.getID();

            switch (mods[i].getModificationOp()) {

                case DirContext.ADD_ATTRIBUTE:

                    Attribute origAttr = attrs.get(id);
                    if (origAttr == null) {
                        attrs.put(attr);
                    }else {
                        NamingEnumeration newVals = attr.getAll();

                        while (newVals.hasMore()) {
                            Object val = newVals.next();
                            if (!origAttr.contains(val)) {
                                origAttr.add(val);
                            }
                        }
                    }
                    break;

                case DirContext.REPLACE_ATTRIBUTE:
                        if (attr.size() == 0) {
                            attrs.remove(id);
                        }else {
                            attrs.put(attr);
                        }
                        break;

                    case DirContext.REMOVE_ATTRIBUTE:
                        if (attr.size() == 0) {
                            attrs.remove(id);
                        }
                        else {
                            origAttr = attrs.get(id);
                            if (origAttr != null) {
                                NamingEnumeration remVals = attr.getAll();
                                while (remVals.hasMore()) {
                                    origAttr.remove(remVals.next());
                                }
                                if (origAttr.size() == 0) {
                                    attrs.remove(id);
                                }
                            }
                        }
                        break;
            }
        }
    }

    /*
     * UnBIND/BIND/REBIND
     */    
    public void unbind(Name name) throws NamingException {
        try {
            Attributes attrs = this.getAttributes(name);
            if (attrs.size() != 0) {
                // remove all attributes of the object
                modifyAttributes(name, DirContext.REMOVE_ATTRIBUTE, attrs);
            }
        }catch (NamingException e) {
            // Go ahead, remove the name
        }
        //try removing binding
        String atom = name.get(0).toLowerCase();
        Object old = m_Bindings.get(atom);
        m_bindingAttrs.remove(atom);
        super.unbind(name);
        if (old instanceof PermissionImpl) {
            m_AclEntry.removePermission((PermissionImpl)old);
        }

        //try removing the file containig users info
        String dbDirectory = BUsersAdministrator.getUsersDBPath();
        String dbName = dbDirectory + atom + DATABASE_EXT; 
        System.out.println("Removing file " + dbName);
        File f = new File(dbName);
        if (f.exists()) {
            f.delete();
        }
        store();
    }

    public void bind(Name name, Object obj)
        throws NamingException {
        bind(name, obj, null);
    }

    public void bind(String name, Object obj, Attributes attrs)
        throws NamingException {
        bind(new CompositeName(name), obj, attrs);
    }

    public void bind(Name name, Object obj, Attributes attrs)
        throws NamingException {
        if (name.isEmpty()) {
            throw new InvalidNameException("Cannot bind empty name");
        }
        Name nm = getMyComponents(name);
        /*
         * atom is the first component of the name.
         * It used as a key into the m_Bindings and m_bindingAttrs tables.
         */
        String atom = nm.get(0).toLowerCase();

        Object inter = m_Bindings.get(atom);

        if (nm.size() == 1) {
            // atom names a binding in this context
            if (inter != null) {
                throw new NameAlreadyBoundException("Use rebind to override");
            }
            
            DirStateFactory.Result res = DirectoryManager.getStateToBind(obj,
                    new CompositeName().add(atom), this, m_Env, attrs);

            Object resObj = res.getObject();
            m_Bindings.put(atom, resObj);
            if (resObj instanceof PermissionImpl) {
                m_AclEntry.addPermission((PermissionImpl)resObj);
            }
            
            if (res.getAttributes() != null) {
                m_bindingAttrs.put(atom, deepClone(res.getAttributes()));
            }
        }
        else {
            // name contains atom/...
            if (inter instanceof Context) {
                ((DirContext)inter).bind(nm.getSuffix(1), obj, attrs);
            }
            else {
                throw new NotContextException(atom + " does not name a context");
            }
        }
        store();
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name, obj, null);
    }

    public void rebind(String name, Object obj, Attributes attrs)
        throws NamingException {
        rebind(new CompositeName(name), obj, attrs);
    }

    public void rebind(Name name, Object obj, Attributes attrs)
        throws NamingException {
        if (name.isEmpty()) {
            throw new InvalidNameException("Cannot bind empty name");
        }

        Name nm = getMyComponents(name);

        String atom = nm.get(0).toLowerCase();
        if (nm.size() == 1) {
            // atom names a binding in this context
            DirStateFactory.Result res = DirectoryManager.getStateToBind(obj,
                    new CompositeName().add(atom), this, m_Env, attrs);

            Object resObj = res.getObject();
            Object old = m_Bindings.put(atom, resObj);
            if (old instanceof PermissionImpl) {
                m_AclEntry.removePermission((PermissionImpl)old);
            }
            if (resObj instanceof PermissionImpl) {
                m_AclEntry.addPermission((PermissionImpl)resObj);
            }
            if (res.getAttributes() != null) {
                m_bindingAttrs.put(atom, deepClone(res.getAttributes()));
            }
        }
        else {
            // name contains atom/...
            Object inter = m_Bindings.get(atom);
            if (inter instanceof Context) {
                ((DirContext)inter).rebind(nm.getSuffix(1), obj, attrs);
            }
            else {
                throw new NotContextException(atom + " does not name a context");
            }
        }
        store();
    }

    /*
     * CreateSubcontext
     */
    public DirContext createSubcontext(String name, Attributes attrs) 
        throws NamingException {
        return createSubcontext(new CompositeName(name), attrs);
    }

    public DirContext createSubcontext(Name name, Attributes attrs)
        throws NamingException{
        UGDirCtx ctx = (UGDirCtx)createSubcontext(name);
        // now add attributes
        if (attrs != null && attrs.size() > 0){
            ctx.modifyAttributes("", DirContext.ADD_ATTRIBUTE, attrs);
            ctx.updatePrincipal();
        }
        return ctx;
    }

    public Context createSubcontext(Name name) throws NamingException{
        Context ctx = super.createSubcontext(name);
        store();
        return ctx;
    }

    public void destroySubcontext(Name name) throws NamingException{
        super.destroySubcontext(name);
        store();
    }

    public DirContext getSchema(String name) throws NamingException {
        return getSchema(new CompositeName(name));
    }
 
    public DirContext getSchema(Name name) throws NamingException {
        throw new OperationNotSupportedException("Not implemented yet");
    }

    public DirContext getSchemaClassDefinition(String name) throws NamingException {
        return getSchemaClassDefinition(new CompositeName(name));
    }
 
    public DirContext getSchemaClassDefinition(Name name) throws NamingException {
        throw new OperationNotSupportedException("Not implemented yet");
    }

    public NamingEnumeration search(String name, Attributes matchingAttrs) throws NamingException {
        return search(new CompositeName(name), matchingAttrs);
    }
 
    public NamingEnumeration search(Name name, Attributes matchingAttrs) throws NamingException {
        return search(name, matchingAttrs, null);
    }
    
    public NamingEnumeration search(String name, Attributes matchingAttrs, 
                                    String[] attrsRet) throws NamingException {
        return search(new CompositeName(name), matchingAttrs, attrsRet);
    }
 
    public NamingEnumeration search(Name name, Attributes matchingAttrs, 
                                    String[] attrsRet) throws NamingException {
        Vector answer = new Vector();
 
        Context target = (Context)lookup(name);
 
        try {
            NamingEnumeration objs = target.listBindings("");
            while (objs.hasMore()) {
                Binding item = (Binding)objs.next();
                Attributes attrs;
                if (item.getObject() instanceof DirContext) {
                    attrs =((DirContext)item.getObject()).getAttributes("");
                }
                else {
                    attrs = ((DirContext)target).getAttributes(item.getName());
                }
 
                if (contains(attrs, matchingAttrs)) {
                    answer.addElement( 
                       new SearchResult(item.getName(),  null, selectAttributes(attrs, attrsRet))
                    );
                }
            }
        }finally {
            target.close();
        }
 
        return new WrapEnum(answer.elements());
    }
 
    private static boolean contains(Attributes superset, Attributes subset)
        throws NamingException {
        if (subset == null) {
            return true;
        }
       
        NamingEnumeration m = subset.getAll();
         
            while (m.hasMore()) {
                if (superset == null) {
                    return false;
                }
                Attribute target = (Attribute)m.next();
                Attribute fromSuper = superset.get(target.getID());
                if (fromSuper == null) {
                    return false;
                }
 
                // every requested value must be present
                if (target.size() > 0) {
                    NamingEnumeration vals = target.getAll();
                    while (vals.hasMore()) {
                        if (!fromSuper.contains(vals.next())) {
                            return false;
                        }
                    }
                }
        }
        return true;
    }   
     
    private static Attributes selectAttributes(Attributes originals, String[] attrIDs)
        throws NamingException {
        if (attrIDs == null) {
            return originals;
        }
 
        Attributes result = new BasicAttributes();
        Attribute attr;
 
        String id; 
        for (int i = 0; i < attrIDs.length; i++) {
            id = attrIDs[i];
            attr = originals.get(id);
            if (attr != null) {
                result.put(attr);
            }
        }
       
        return result;
    }
   
    class WrapEnum implements NamingEnumeration {
        Enumeration enum_;
 
        WrapEnum(Enumeration enum_) {
            this.enum_ = enum_;
        }
 
        public boolean hasMore() throws NamingException {
            return hasMoreElements();
        }
        
        public boolean hasMoreElements() {
            return enum_.hasMoreElements();
        }
 
        public Object next() throws NamingException {
            return nextElement();
        }
 
        public Object nextElement() {
            return enum_.nextElement();
        }
 
        public void close() throws NamingException {
            enum_ = null;
        }
    }
 
    public NamingEnumeration search(String name, String filter, SearchControls cons)
        throws NamingException {
        return search(new CompositeName(name), filter, cons);
    }
 
    public NamingEnumeration search(Name name, String filter, SearchControls cons)
        throws NamingException {
        throw new OperationNotSupportedException("Filter search not supported");
    }
   
    public NamingEnumeration search(String name, String filterExpr,
                                           Object[] filterArgs, SearchControls cons)
        throws NamingException {
        return search(new CompositeName(name), filterExpr, filterArgs, cons);
    }
        
    public NamingEnumeration search(Name name, String filterExpr, 
                                           Object[] filterArgs, SearchControls cons)
        throws NamingException {
        String filter = format(filterExpr, filterArgs);
        return search(name, filter, cons);
    }

    private static String format(String expr, Object[] args)
        throws NamingException {
        int where = 0;
        int start = 0;
        StringBuffer answer = new StringBuffer(expr.length());
 
        while ((where = findUnescaped('{', expr, start)) >= 0) {
            int pstart = where+1;
            int pend = expr.indexOf('}', pstart);
            if (pend < 0) {
                throw new InvalidSearchFilterException("unbalanced {: " + expr);
            }
            int param;
            try {
                param = Integer.parseInt(expr.substring(pstart, pend));
            } catch (NumberFormatException e) {  
                throw new InvalidSearchFilterException("integer expected inside {}: " + expr);
            }
            if (param >= args.length) {
                throw new InvalidSearchFilterException("number exceeds argument list: " + param);
            }
                
            answer.append(expr.substring(start, where))
                  .append(getEncodedStringRep(args[param]));
 
            start = pend+1;
        }
 
        if (start < expr.length()) {
            answer.append(expr.substring(start));
        }
 
        return answer.toString();
    }
 
    private static int findUnescaped(char ch, String val, int start) {
        int len = val.length();
        int where; 
        while (start < len) {
            if (((where = val.indexOf(ch, start)) == start) || 
                (where == -1)) {
                return where;
            }
            // not escaped by a preceding backslash
            if (val.charAt(where-1) != '\\') {
                return where;
            }
            start = where+1;
        }
        return -1;
    }
   

    private static void hexDigit(StringBuffer buf, byte x)
    {

        char c;

        c = (char) ((x >> 4) & 0x0f);
        if (c > 9)
            c = (char) ((c-10) + 'A');
        else
            c = (char) (c + '0');
        buf.append(c);

        c = (char) (x & 0x0f);
        if (c > 9)
            c = (char) ((c-10) + 'A');
        else
            c = (char) (c + '0');
        buf.append(c);

    }
 
    private static String getEncodedStringRep(Object obj)
        throws NamingException {
        if (obj == null) {
            return null;
        }

        if (obj instanceof byte[])
        {
            byte[] bytes = (byte[])obj;
            StringBuffer b1 = new StringBuffer(bytes.length*3);
            for (int i = 0; i < bytes.length; i++) {
                b1.append('\\');
                hexDigit(b1, bytes[i]);
            }
            return b1.toString();
        }

        String str;
        if (!(obj instanceof String))
            str = obj.toString();
        else
            str = (String)obj;

        int len = str.length();
        StringBuffer buf = new StringBuffer(len);

        char ch;
        for (int i=0; i<len; i++) {
            switch (ch = str.charAt(i)) {
            case '\\':
                buf.append("\\5c");
                break;
            case '*': 
                buf.append("\\2a");
                break;
            case '(': 
                buf.append("\\28");
                break;
            case ')': 
                buf.append("\\29");
                break;
            case '\u0000': 
                buf.append("\\00");
                break;
            default:
                buf.append(ch);
            }
        }
        return buf.toString();
    }

    private Attributes deepClone(Attributes orig) 
        throws NamingException {
        if (orig.size() == 0) {
            return (Attributes)orig.clone();
        }
        BasicAttributes copy = new BasicAttributes();
        NamingEnumeration all = orig.getAll();
        while (all.hasMore()) {
            copy.put((Attribute)((Attribute)all.next()).clone());
        }
        return copy;
    }

    private Hashtable deepClone (Hashtable orig) throws NamingException {
        if (orig.size() == 0) {
            return (Hashtable) orig.clone();
        }
        Hashtable copy = new Hashtable();
        for (Enumeration enumeration = orig.keys(); enumeration.hasMoreElements();) {
            String key = (String)enumeration.nextElement();
            Attributes attrs = (Attributes) orig.get(key);
            copy.put (key, deepClone(attrs));
        }
        return copy;
    }

    private void loadDatabase() throws NamingException {
        try {
            String dbDirectory = BUsersAdministrator.getUsersDBPath();
            System.out.println(dbDirectory + toString() + DATABASE_EXT);
            FileInputStream fis = new FileInputStream(dbDirectory + toString() + DATABASE_EXT);
            ObjectInputStream ois = new ObjectInputStream(fis);
            m_bindingAttrs = (Hashtable) ois.readObject();
            m_Bindings = (Hashtable) ois.readObject();
            m_Attrs = (Attributes) ois.readObject();
            ois.close();
            fis.close();
            buildAcl();
            for (Enumeration enumeration = m_Bindings.elements(); enumeration.hasMoreElements(); ) {
                Object item = enumeration.nextElement();
                if (item instanceof UGDirCtx) {
                    ((UGDirCtx)item).loadDatabase();
                }
            }
        } catch (FileNotFoundException fnf) {
            System.out.println("Exception " + fnf);
            if (DB_ID.equalsIgnoreCase(m_AtomicName)) {
                buildDatabase();
            }    
        } catch (Exception ex) {
            NamingException ne = new NamingException("Failed to read");
            ne.setRootCause(ex);
            throw ne;
        }
    }

    private synchronized void store() throws NamingException {
        try {
            String dbDirectory = BUsersAdministrator.getUsersDBPath();
            FileOutputStream fos = new FileOutputStream(dbDirectory + toString() + DATABASE_EXT, false);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(m_bindingAttrs);
            oos.writeObject(m_Bindings);
            oos.writeObject(m_Attrs);
            oos.close();
            fos.close();
        } catch (Exception ex) {
            NamingException ne = new NamingException("Failed to store");
            ne.setRootCause(ex);
            throw ne;
        }
    }

    private void buildAcl() {
        try {
            createInAcl();        
        }
        catch (NotOwnerException ex) {
            ex.printStackTrace();
            return;
        }
        for (Enumeration enumeration = m_Bindings.elements(); enumeration.hasMoreElements(); ) {
            Object resObj = enumeration.nextElement();
            if (resObj instanceof PermissionImpl) {
                m_AclEntry.addPermission((PermissionImpl)resObj);
            }
            else {
                if (resObj instanceof UGDirCtx) {
                    ((UGDirCtx)resObj).buildAcl();
                }
            }
        }
        try {
            if (m_AclEntry.checkPermission(s_AdminPerm)) {
                setPrincipalAsDBAdmin(m_AclEntry.getPrincipal());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Create the DB with default users/groups/permissions
     */
    private void buildDatabase() {
        try {
            String [] groups = {"Everyone", "Operators"};
            Context [] grpCtx = new Context [groups.length];
            String [] users = {"Macuser"};
            Context [] usrCtx = new Context [users.length];
            PermissionImpl [] perms = { 
                new BrisquePermission(GROUPS_ID, "permission for manipulating Groups"),
                new BrisquePermission("Templates", "permission for manipulating Templates"),
                new BrisquePermission("HotFolders", "permission for manipulating HotFolders")
            };
            Attributes attrs = new BasicAttributes(true);
            Attribute objclass = new BasicAttribute("objectclass");
            objclass.add("top");
            objclass.add("organizationalUnit");
            attrs.put(objclass);
            attrs.put("o", toString());
            attrs.put("ou", GROUPS_ID);
            DirContext g = this.createSubcontext(GROUPS_ID, attrs);
            attrs.put("ou", USERS_ID);
            DirContext u = this.createSubcontext(USERS_ID, attrs);
            // now add groups to Groups
            Context ctx; 
            for (int i = 0; i < groups.length; i++) {
                ctx = addGroup(g, groups[i]);
                addPermissionsToCtx(ctx, perms);
                addPricipalsToCtx(ctx, users);
            }
            // add Administrator to Users
            ctx = addAdministrator(u);
            addGroupsToCtx(ctx, groups);
            // add Brisque administrator and support
            addBrisqueDefaults(u, groups);
            // now add users to Users
            for (int i = 0; i < users.length; i++) {
                ctx = addUser(u, users[i], false);
                addPermissionsToCtx(ctx, perms);
                addGroupsToCtx(ctx, groups);
            }
            store();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(-1);
        }
    }

    private static Attributes createBaseAttrs() {
        Attributes attrs = new BasicAttributes(true);
        Attribute objclass = new BasicAttribute("objectclass");
        objclass.add("top");
        objclass.add("organizationalUnit");
        objclass.add("organizationalUnitClass");
        attrs.put(objclass);
        attrs.put("o", DB_ID);
        return attrs;
    }

    /**
     * Adds a user known only by name
     */
    private static Context addUser(DirContext usersCtx, String userName, boolean isAdmin) 
        throws NamingException {
        return addUser(usersCtx, new BUserInfo(userName, isAdmin));
    }

    /**
     * Puts into <code>attrs</code> non empty String attributes from <code>userInfo</code>
     */
    private static void putInfoToAttrs(BUserInfo userInfo, Attributes attrs) {
        attrs.put("un", userInfo.getName());
        if (userInfo.getCommonName() != null) {
            attrs.put("cn", userInfo.getCommonName());
        }
        if (userInfo.getPassword() != null) {
            attrs.put("userPassword", userInfo.getPassword());
        }
        if (userInfo.getPhone() != null) {
            attrs.put("telephoneNumber", userInfo.getPhone());
        }
        if (userInfo.getSeeAlso() != null) {
            attrs.put("seeAlso", userInfo.getSeeAlso());
        }
        if (userInfo.getDescription() != null) {
            attrs.put("description", userInfo.getDescription());
        }
    }

    /**
     * Adds new user to the DataBase
     */
    private static Context addUser(DirContext usersCtx, BUserInfo userInfo) 
        throws NamingException {
        UGDirCtx userCtx;
        // create user context in Users
        Attributes attrs = createBaseAttrs();
        attrs.put("ou", USERS_ID);
        // add all available attributes to Users domain
        putInfoToAttrs(userInfo, attrs);
        // create subcontext
        userCtx = (UGDirCtx)usersCtx.createSubcontext(userInfo.getName(), attrs);
        // if the user is admin then let him administrate the entire DB
        if (userInfo.isAdministrator()) {
            // add permission to Administer Entire DataBase
            userCtx.m_AclEntry.addPermission(s_AdminPerm);
            Principal user = userCtx.m_AclEntry.getPrincipal(); 
            // bind Admin Permission in context
            userCtx.bind(s_AdminPerm.getName(), s_AdminPerm);
            // make him administrator ..
            try {
                if (!s_UGDataBase.addOwner(s_ServerAdmin, user)) {
                    System.err.println("Failed to add " + user + " as owner.");
                }
            }
            catch (NotOwnerException noex) {
                noex.printStackTrace();
            }
        }
        userCtx.store();
        return userCtx;
    }

    /**
     * Remove given user from Acl DataBase. If the user is the Last Admin then 
     * <code>LastOwnerException</code> is thrown.
     */
    private static boolean removeUser(DirContext usersCtx, String userName) 
        throws NamingException, NotOwnerException, LastOwnerException {
        UGDirCtx userCtx = (UGDirCtx)usersCtx.lookup(userName);
        Principal user = userCtx.m_AclEntry.getPrincipal();
        if (s_UGDataBase.isOwner(user)) {
            if (!s_UGDataBase.deleteOwner(s_ServerAdmin, user)) {
                return false;
            }
        }
        if (!s_UGDataBase.removeEntry(s_ServerAdmin, userCtx.m_AclEntry)) {
            return false;
        }
        usersCtx.destroySubcontext(userName);
        return true;
    }

    /**
     * Adds the Administrator user to <code>usersCtx</code>
     */
    private Context addAdministrator(DirContext usersCtx) throws NamingException {
        return (UGDirCtx)addUser(usersCtx, "Administrator", true);
    }

    /**
     * Adds Brisque administrator name and password
     */
    private void addBrisqueDefaults(DirContext usersCtx, String [] groups)
        throws NamingException {
        BUserInfo bAdmin = new BUserInfo(BUsersAdministrator.getBrisqueAdministrator(), "ADMIN_PASSWORD_PLACEHOLDER", true); 
        UGDirCtx adminCtx = (UGDirCtx)addUser(usersCtx, bAdmin);
        // now this user is .. Administrator of the whole database
        setPrincipalAsDBAdmin(adminCtx.m_AclEntry.getPrincipal());
        addGroupsToCtx(adminCtx, groups);
        // add support as well
        bAdmin = new BUserInfo(BUsersAdministrator.getBrisqueSupport(), "SUPPORT_PASSWORD_PLACEHOLDER", true); 
        adminCtx = (UGDirCtx)addUser(usersCtx, bAdmin);
        addGroupsToCtx(adminCtx, groups);
    }

    /**
     * Add group <code>groupName</code> to Groups context
     */
    private static Context addGroup(DirContext groupsCtx, String groupName) 
        throws NamingException {
        Attributes attrs = createBaseAttrs();
        attrs.put("ou", GROUPS_ID);
        attrs.put("cn", groupName);
        return groupsCtx.createSubcontext(groupName, attrs);
    }

    /**
     * Add <code>users</code> to <code>ctx</code>
     */
    private static void addPricipalsToCtx(Context ctx, String [] users) throws NamingException {
        for (int j = 0; j < users.length; j++) {
            ctx.bind(users[j], new PrincipalRef(users[j]));
        }
    }

    /**
     * Add <code>groups</code> to <code>ctx</code>
     */
    private static void addGroupsToCtx(Context ctx, String [] groups) throws NamingException {
        for (int j = 0; j < groups.length; j++) {
            ctx.bind(groups[j], new GroupRef(groups[j]));
        }
    }

    /**
     * Add <code>perms</code> to <code>ctx</code>
     */
    private static void addPermissionsToCtx(Context ctx, PermissionImpl[] perms) throws NamingException {
        for (int j = 0; j < perms.length; j++) {
            ctx.bind(perms[j].getName(), perms[j]);
        }
    }

    /**
     * Makes <code>adminPrincipal</code> an owner of the database. While the built-in
     * server admin still owns the database, its ownership is handed over to
     * <code>adminPrincipal</code>.
     */
    private static boolean setPrincipalAsDBAdmin(Principal adminPrincipal) {
        try {
            if (!s_UGDataBase.isOwner(adminPrincipal)) {
                if (!s_UGDataBase.addOwner(s_ServerAdmin, adminPrincipal)) {
                    return false;
                }
            }
            if (s_ServerAdmin.getName().equals(ADMIN_ID)) {
                if (s_UGDataBase.deleteOwner(adminPrincipal, s_ServerAdmin)) {
                    s_ServerAdmin = adminPrincipal;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public Object lookup(Name name) throws NamingException {
        if (name.isEmpty()) {
            // asking to look up this context itself.  Create and return
            // a new instance.
            return (cloneCtx());
        }
        Name nm = getMyComponents(name);
        String atom = nm.get(0).toLowerCase();
        Object inter = m_Bindings.get(atom);

        if (nm.size() == 1) { // atom names a binding in this context
            if (inter == null) {
                throw new NameNotFoundException(name +" not found");
            }

            Attributes attrs;
            if (inter instanceof DirContext) {
                attrs = ((DirContext)inter).getAttributes("");
            } else {
                attrs = (Attributes) m_bindingAttrs.get(atom);
            }
            try {
                return DirectoryManager.getObjectInstance(inter,
                    new CompositeName().add(atom), this, m_Env, attrs);
            } catch (Exception e) {
                NamingException ne = new NamingException("getObjectInstance failed");
                ne.setRootCause(e);
                throw ne;
            }

        }
        else { // name is atom/rest
            if (!(inter instanceof Context)) {
                throw new NotContextException(atom + " does not name a context");
            }
      
            return ((Context)inter).lookup(nm.getSuffix(1));
        }
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        // special case
        if (name.isEmpty()) {
            return new ListOfDirBindings(m_Bindings.keys());
        }
        Object target = lookup(name);
        if (target instanceof Context) {
            return ((Context)target).listBindings("");
        }
        else {
            throw new NotContextException(name + " cannot be listed");
        }
    }

    class ListOfDirBindings extends ListOfNames {
        
        ListOfDirBindings(Enumeration names) {
            super(names);
        }
        
        public Object next() throws NamingException {
            String name = (String)names.nextElement();
            Object obj = m_Bindings.get(name);
            try {
                // Get object and its attrs to call factory
                Attributes attrs;
                if (obj instanceof DirContext) {
                    attrs = ((DirContext)obj).getAttributes("");
                }
                else {
                    attrs = (Attributes)m_bindingAttrs.get(name);
                }
                            
                obj = DirectoryManager.getObjectInstance(obj,
                    new CompositeName().add(name), UGDirCtx.this, m_Env, attrs);
            }catch (Exception e) {
                NamingException ne = new NamingException("getObjectInstance failed");
                ne.setRootCause(e);
                throw ne;
            }
            return new Binding(name, obj);
        }
    }

    private ExtendedResponse handleRequest(HasPermissionRequest req) {
        return new HasPermissionResponse(m_AclEntry.checkPermission(req.getPermission()));
    }

    private ExtendedResponse handleRequest(AddRemoveUserRequest req) {
        if (!s_UGDataBase.isOwner(m_AclEntry.getPrincipal())) {
            return new AddRemoveUserResponse(50);
        }
        UGCtx root = this;
        while (root.m_parent != null) {
            root = root.m_parent;
        }    
        try {
            UGDirCtx usersCtx = (UGDirCtx)root.lookup(USERS_ID);
            if (req.isRemove()) {
                try {
                    if (m_AtomicName.equals(req.getUserInfo().getName())) {
                        AddRemoveUserResponse resp =
                            new AddRemoveUserResponse(19);
                        resp.setErrorMessage("user Can't remove himself");
                        return resp;
                    }
                    else {
                        if (removeUser(usersCtx, req.getUserInfo().getName())) {
                            return new AddRemoveUserResponse(0);
                        }
                        else {
                            return new AddRemoveUserResponse(18);
                        }
                    }
                }catch (NameNotFoundException ex) {
                    return new AddRemoveUserResponse(32);
                }catch (LastOwnerException loex) {
                    return new AddRemoveUserResponse(53);
                }catch (NamingException naex) {
                    AddRemoveUserResponse resp =
                        new AddRemoveUserResponse(64);
                    resp.setErrorMessage(naex.getExplanation());
                    return resp;
                }
            }
            else {
                try {
                    // user with the name req.getUserInfo().getName() exists
                    usersCtx.lookup(req.getUserInfo().getName());
                    AddRemoveUserResponse resp =
                        new AddRemoveUserResponse(68);
                    return resp;
                }catch (NameNotFoundException nnfex) {
                    addUser(usersCtx, req.getUserInfo());
                    return new AddRemoveUserResponse(0);
                }
            }    
        }catch (Exception ex) {
            ex.printStackTrace();
            return new AddRemoveUserResponse(1);
        }
    }

    private ExtendedResponse handleRequest(GetUsersListRequest req) {
        Enumeration enumeration = s_UGDataBase.entries(); 
        Vector rv = new Vector(5);
        boolean callerIsOwner = s_UGDataBase.isOwner(m_AclEntry.getPrincipal());
        UGDirCtx usersCtx = null; 
        UGCtx ancestor = this;
        while (ancestor.m_parent != null) {
            ancestor = ancestor.m_parent;
        }
        try {
            usersCtx = (UGDirCtx)ancestor.lookup(USERS_ID);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        if (usersCtx != null) {
            while (enumeration.hasMoreElements()) {
                AclEntry currEntry = (AclEntry)enumeration.nextElement();
                Principal p = currEntry.getPrincipal();
                if (p instanceof GroupImpl) {
                    continue;
                }
                // if this is a hidden user leave it alone
                if (BUsersAdministrator.isHiddenUser(p.getName())) {
                    continue;
                }
                try {
                    usersCtx.lookup(p.getName());
                    BUserInfo info;
                    boolean isAdmin = s_UGDataBase.isOwner(p);
                    if (p instanceof PrincipalImpl) {
                        PrincipalImpl impl = (PrincipalImpl)p;
                        info = callerIsOwner
                            ? new BUserInfo(impl.getName(), impl.getPassword(), isAdmin)
                            : new BUserInfo(impl.getName(), isAdmin);
                        info.setMetaData(
                            impl.getSurname(),
                            impl.getCommonName(),
                            impl.getPhone(),
                            impl.getSeeAlso(),
                            impl.getDescription()
                        );
                    }
                    else {
                        info = new BUserInfo(p.getName(), isAdmin);
                    }
                    rv.add(info);
                }catch (NamingException ex) {
                    // user is not in the DB of users
                }                
            }
        }
        return new GetUsersListResponse(rv);
    }

    private ExtendedResponse handleRequest(ModifyUserRequest req) {
        ModifyUserResponse rv;
        try {
            Principal p = m_AclEntry.getPrincipal();
            if (!s_UGDataBase.isOwner(p)) {
                rv = new ModifyUserResponse(50);
            }
            else {
                BUserInfo info = req.getNewUserInfo();
                BUserInfo userInfo = req.getUserInfo();
                if (info != null) {
                    if (this.isModifySelf(p, userInfo)) {
                        if (this.isValidSelfModification(userInfo, info)){
                           rv = modifyUser(p, userInfo, info);
                        }
                        else {
                            rv = new ModifyUserResponse(53);
                            rv.setErrorMessage("User cannot rename himself");
                        }
                    }
                    else {
                        rv = modifyUser(p, userInfo, info);
                    }
                }
                else{
                    rv = new ModifyUserResponse(1); 
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
            rv = new ModifyUserResponse(1);
        }
        return rv;
    }

    /**
     * We denie self renaming for admin and don't care about other users 
     */ 
    private boolean isValidSelfModification(BUserInfo oldInfo, BUserInfo newInfo) {
        try {
            return oldInfo.getName().equalsIgnoreCase(newInfo.getName());
        }catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Tells whether <code>p</code> is the user being modified
     */
    private boolean isModifySelf(Principal p, BUserInfo oldInfo) {
        return p.getName().equalsIgnoreCase(oldInfo.getName());
    }

    private PrincipalImpl createPricipalImpl(BUserInfo info) {
        return new PrincipalImpl(info.getName(),
                                      info.getSurname(),
                                      info.getCommonName(),
                                      info.getPassword(),
                                      info.getPhone(),
                                      info.getSeeAlso(),
                                      info.getDescription());
    }

    private ModifyUserResponse modifyUser(Principal admin, BUserInfo oldInfo, BUserInfo info) throws Exception {
        UGCtx root = this;
        while (root.m_parent != null) {
            root = root.m_parent;
        }
        UGDirCtx usersCtx = (UGDirCtx)root.lookup(USERS_ID);
        if (!oldInfo.getName().equalsIgnoreCase(info.getName())) {
            try {
                // user with the new name exists
                usersCtx.lookup(info.getName());
                return new ModifyUserResponse(68);
            }catch (NameNotFoundException nnfex) {
            }
        }
        if (removeUser(usersCtx, oldInfo.getName())) {
            if (addUser(usersCtx, info) != null) {
                return new ModifyUserResponse(0);
            }
        }
        return new ModifyUserResponse(1);
    }

    public synchronized ExtendedResponse extendedOperation(ExtendedRequest request) 
        throws NamingException {
        synchronized(s_UGDataBase) {
            if (request instanceof HasPermissionRequest) {
                return handleRequest((HasPermissionRequest)request);
            }
            if (request instanceof AddRemoveUserRequest) {
                return handleRequest((AddRemoveUserRequest)request);
            }
            if (request instanceof GetUsersListRequest) {
                return handleRequest((GetUsersListRequest)request);
            }
            if (request instanceof ModifyUserRequest) {
                return handleRequest((ModifyUserRequest)request);
            }
            return new com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse();
        }
    }

    public LdapContext newInstance(Control[] requestControls) throws NamingException {
        return null;
    }

    public void reconnect(Control[] connCtls) throws NamingException {
    }

    public Control[] getConnectControls() throws NamingException {
        return null;
    }

    public void setRequestControls(Control[] requestControls) throws NamingException {
    }

    public Control[] getRequestControls() throws NamingException {
        return null;
    }

    public Control[] getResponseControls() throws NamingException {
        return null;
    }
}
