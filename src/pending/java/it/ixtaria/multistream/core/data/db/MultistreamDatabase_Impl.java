package it.ixtaria.multistream.core.data.db;

import app.data.SharedHelper;

import A1.h_2;

import C.l_2;

import android.content.Context;

import dao.CatalogCacheDao;
import dao.TitleDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w1.g_2;

import z1.a_2;

public final class MultistreamDatabase_Impl extends MultistreamDatabase {

    /**
     * Volatile so that an unlocked read in the accessor below sees a fully constructed DAO. It is
     * written only under the lock.
     */
    public volatile TitleDao _trackedTitleDao;
    public volatile CatalogCacheDao _catalogCacheDao;

    @Override
    public final w1.n_2 d() {
        final HashMap _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap _viewTables = new HashMap<String, Set<String>>(0);
        // The shadow-table and view maps are empty, so only these six table names are passed here.
        return new w1.n_2(this, _shadowTablesMap, _viewTables, "tracked_title", "episode_progress", "series_progress", "title_provider_pref", "catalog_cache", "detail_cache");
    }

    @Override
    public final a_2 e(g_2 config) {
        final l_2 _openCallback = new l_2(config, new SharedHelper(this));
        final Context _context = config.a;
        return new h_2(_context, "multistream.db", _openCallback);
    }

    @Override
    public final List f(LinkedHashMap _typeConvertersMap) {
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        final HashMap _typeConvertersMap = new HashMap();
        // Both DAOs are registered with an empty list of required type converters.
        _typeConvertersMap.put(TitleDao.class, Collections.emptyList());
        _typeConvertersMap.put(CatalogCacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TitleDao titleDao() {
        // Double-checked locking. The unlocked read skips the lock once the DAO exists, and the
        // locked re-check stops two threads from each creating one.
        if (_trackedTitleDao != null)
            return _trackedTitleDao;
        else {
            synchronized(this) {
                if(_trackedTitleDao == null) {
                    _trackedTitleDao = new TitleDao(this);
                }
                return _trackedTitleDao;
            }
        }
    }

    @Override
    public final CatalogCacheDao catalogCacheDao() {
        // Same lazy single-instance pattern as titleDao.
        if (_catalogCacheDao != null)
            return _catalogCacheDao;
        else {
            synchronized(this) {
                if(_catalogCacheDao == null) {
                    _catalogCacheDao = new CatalogCacheDao(this);
                }
                return _catalogCacheDao;
            }
        }
    }
}
