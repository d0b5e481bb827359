-- Ann holds manager (which holds clerk) in HQ (which owns BRANCH); Ben and Cid (no email) are clerks in BRANCH;
-- Dan is a clerk in OTHER, which does not own BRANCH.
delete from core_user_role;
delete from core_flat_role;
delete from core_flat_organization;
delete from core_user;
delete from core_person;
delete from core_role;
delete from core_organization;
insert into core_person (id, email, firstname, surname) values
    (1, 'ann@example.org', 'Ann', 'A'), (2, 'ben@example.org', 'Ben', 'B'), (3, '', 'Cid', 'C'), (4, 'dan@example.org', 'Dan', 'D');
insert into core_user (id, person_id) values (1, 1), (2, 2), (3, 3), (4, 4);
insert into core_role (id, name) values (1, 'manager'), (2, 'clerk');
insert into core_flat_role (id, owner_id, ownee_id) values (1, 1, 1), (2, 2, 2), (3, 1, 2);
insert into core_organization (id, code) values (1, 'HQ'), (2, 'BRANCH'), (3, 'OTHER');
insert into core_flat_organization (id, owner_id, ownee_id) values (1, 1, 1), (2, 2, 2), (3, 3, 3), (4, 1, 2);
insert into core_user_role (id, user_id, role_id, organization_id) values (1, 1, 1, 1), (2, 2, 2, 2), (3, 3, 2, 2), (4, 4, 2, 3);
